/*
 * Response listener that takes the src of the first source element in a fetched HTML page as a
 * single stream Version. Network failures and pages with no usable source tag both end in the cast
 * callback's onError.
 */
package app.stream;

import app.bundles.CastHelper;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import app.listener.ResponseListener;
import org.jsoup.Jsoup;
import app.version.Version;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;

public final class SourceTagCallback implements ResponseListener
{
	public final CastHelper.CastCallback callback;

	public SourceTagCallback(final CastHelper.CastCallback callback)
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
		final ArrayList<Version> sources = new ArrayList<>();
		final Document document = Jsoup.parse(response);

		if(!document.getElementsByTag("source").isEmpty()) {
			// Only the first source tag is checked, so later tags are ignored even when this one
			// lacks src.
			final Element source = document.getElementsByTag("source").get(0);

			if(source.hasAttr("src")) {
				final String data = source.attr("src");
				final Version version = new Version();
				version.value = "Normal";
				// value holds the fixed name Normal and label holds the stream URL.
				version.label = data;
				sources.add(version);
			}
		}

		// An empty list goes to onError, so onResult never gets an empty list.
		if(sources.isEmpty()) {
			this.callback.onError();
		} else {
			this.callback.onResult(sources, false);
		}
	}
}
