/*
 * Response listener that looks for a /pass_md5/ path in a fetched page and logs a URL built from
 * it. A network failure is passed to the cast callback's onError. A successful response never
 * reaches the callback.
 */
package app.stream;

import app.bundles.CastHelper;
import app.listener.ResponseListener;
import timber.log.Timber;
import app.text.Strings;
import app.urls.UrlBuilder;
import com.androidnetworking.error.ANError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PassMd5Callback implements ResponseListener
{
	public final CastHelper.CastCallback callback;

	public PassMd5Callback(final CastHelper.CastCallback callback)
	{
		super();
		this.callback = callback;
	}

	@Override
	public final void onFailure(final ANError anError)
	{
		this.callback.onError();
	}

	@Override
	public final void onResponse(final String response)
	{
		// Matches from /pass_md5/ up to the next single quote or the end of input, e.g.
		// /pass_md5/abc/xyz inside '/pass_md5/abc/xyz'.
		final Pattern passMD5Pattern = Pattern.compile("/pass_md5/[^']*", Pattern.MULTILINE);
		final Matcher passMD5Matcher = passMD5Pattern.matcher(response);
		// With no match the link is empty, so the trimming below is skipped and an empty segment
		// is appended.
		String streamLink = passMD5Matcher.find() ? passMD5Matcher.group() : "";
		// The builder starts from the full matched path, before streamLink is cut down to its last
		// segment.
		final StringBuilder figureOut = UrlBuilder.start(streamLink, "zUEJeL3mUN?token=");

		// keep only the part after the last slash
		if(!Strings.isEmpty(streamLink)) {
			if(!Strings.isEmpty("/")) {
				final int lastIndexOf = streamLink.lastIndexOf("/");

				// A trailing slash leaves no last segment, so the link becomes empty; otherwise
				// /pass_md5/abc/xyz becomes xyz.
				if(lastIndexOf != -1 && lastIndexOf != streamLink.length() - 1) {
					streamLink = streamLink.substring(lastIndexOf + 1);
				} else {
					streamLink = "";
				}
			} else {
				streamLink = "";
			}
		}

		// the resolved url is only logged, the callback is not notified
		Timber.d("URL IS : %s", figureOut.append(streamLink).toString());
	}
}
