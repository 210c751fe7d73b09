/*
 * Response listener that scans a fetched HTML page for m3u8 stream links inside packed JavaScript.
 * The text of each script tag typed text/javascript is gathered and passed to ScriptParser. If the
 * parser accepts it, the script is searched for a file entry, and each link found becomes a
 * Version. The cast callback gets onResult with the list, or onError when nothing was found or the
 * request failed.
 */
package app.stream;

import app.builders.StringBuilders;
import app.bundles.CastHelper;
import app.callbacks.MultiListenerDelegate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import app.listener.ResponseListener;
import org.jsoup.Jsoup;
import org.jsoup.select.NodeTraversor;
import app.unpacker.ScriptParser;
import app.version.Version;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScriptSourceCallback implements ResponseListener
{
	public final CastHelper.CastCallback callback;

	public ScriptSourceCallback(final CastHelper.CastCallback callback)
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
		final Document dom = Jsoup.parse(response);
		final Iterable<Element> scriptTags = dom.getElementsByTag("script");

		for(final Element tag : scriptTags) {
			// The comparison is exact, so tags with no type attribute or with a differently cased
			// type are skipped.
			if(tag.attr("type").contentEquals("text/javascript")) {
				// collect the text of the script tag
				final StringBuilder content = StringBuilders.newBuilder();
				final MultiListenerDelegate collector = new MultiListenerDelegate(content);

				NodeTraversor.traverse(collector, tag);

				final String scriptContents = StringBuilders.getText(content);
				final ScriptParser packedParser = new ScriptParser(scriptContents);

				if(packedParser.isValid()) {
					final String unpackedContents = packedParser.getScript();
					final Pattern compile = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", Pattern.MULTILINE);
					final Matcher matcher = compile.matcher(unpackedContents);
					// Only the first match in each script is used.
					final String streamLink = matcher.find() ? matcher.group(1) : null;

					if(streamLink != null && streamLink.length() > 0) {
						final Version version = new Version();
						// value holds a fixed quality name and label holds the stream URL.
						version.value = "Normal";
						version.label = streamLink;
						sources.add(version);
					}
				}
			}
		}

		// Several scripts can each add a link, so the list may hold more than one entry.
		if(sources.isEmpty()) {
			this.callback.onError();
		} else {
			this.callback.onResult(sources, false);
		}
	}
}
