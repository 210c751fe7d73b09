/*
 * Builds a Vimeo player config URL from a page URL and fetches it, handing the response to a
 * MediaClickHandler bound to the given cast callback.
 */
package app.stream;

import android.os.Build;

import app.bundles.CastHelper;
import androidx.annotation.RequiresApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VimeoConfigLoader
{
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public static void loadVimeoConfig(final String url, final CastHelper.CastCallback callback)
	{
		// extract the video id from the url
		final StringBuilder builder = new StringBuilder("https://player.vimeo.com/video/");
		final Pattern compile = Pattern.compile("com\\/([^']*)");
		final Matcher matcher = compile.matcher(url);
		String currentInput = url;

		if(matcher.find()) {
			currentInput = matcher.group(1);

			if(currentInput.contains("/")) {
				currentInput = currentInput.substring(0, currentInput.lastIndexOf("/"));
			}
		}

		// build and load url
		net.request.Net.get(builder.append(currentInput).append("/config").toString()).build().execute(new MediaClickHandler(callback));
	}
}
