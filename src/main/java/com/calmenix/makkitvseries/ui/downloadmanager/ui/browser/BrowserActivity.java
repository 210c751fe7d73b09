/*
 * Activity for the download manager's in-app browser. The web view's client copies each finished
 * page's URL into the address bar, and its download listener turns a download request into
 * AddInitParams for the add-download dialog. The options menu saves the current page as a bookmark
 * off the main thread and opens the bookmarks screen; the URL picked there is loaded on return.
 * Every typed, intent or bookmark address goes through load. Rx subscriptions live in one
 * CompositeDisposable that is cleared on destroy.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.adddownload.AddInitParams;

import app.bookmarks.BrowserBookmarksActivity;
import app.handlers.MultiActionListener;
import download.AddDownloadDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The download manager's browser: a link the page offers as a download opens the add-download
 * dialog; the page can be bookmarked, and a bookmark picked on the bookmarks screen opens here.
 */
public class BrowserActivity extends AppCompatActivity {

    public static final int INIT_MARKER = 0;

    public CoordinatorLayout coordinatorLayout;
    /**
     * Drives the bookmark item's check mark. It is set only after a successful save and read when
     * the menu is built; it is not kept in saved state, so a new activity starts unchecked.
     */
    public Boolean menuChecked = Boolean.FALSE;
    public WebView webView;
    private EditText address;
    private final CompositeDisposable disposables = new CompositeDisposable();
    // The bookmarks screen answers RESULT_OK with the picked bookmark under "bookmark".
    private final ActivityResultLauncher<Intent> bookmarks = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Checks both the result code and the intent, since the screen can also end
                // without sending data back.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    BrowserBookmark bookmark = result.getData().getParcelableExtra("bookmark");
                    if (bookmark != null) {
                        load(bookmark.url);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dm_browser);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        address = findViewById(R.id.address_bar);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Shows the page's final URL, so redirects and link taps are reflected in the bar
                // too.
                address.setText(url);
            }
        });
        // For each download request, the current page URL becomes the referer, and the file name
        // is guessed from the URL, the Content-Disposition header and the MIME type; the content
        // length is not used.
        webView.setDownloadListener((url, userAgent, disposition, mimeType, length) -> {
            AddInitParams params = new AddInitParams();
            params.url = url;
            params.userAgent = userAgent;
            params.referer = webView.getUrl();
            params.fileName = URLUtil.guessFileName(url, disposition, mimeType);
            // The tag check stops a second dialog from opening when the page fires another
            // download while one is already showing.
            if (getSupportFragmentManager().findFragmentByTag("add_download_dialog") == null) {
                AddDownloadDialog.newInstance(params).show(getSupportFragmentManager(), "add_download_dialog");
            }
        });
        address.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the GO action or an Enter key event; event is null for action-only
            // calls, so it is checked before use.
            if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                load(v.getText().toString());
                return true;
            }
            return false;
        });
        Intent intent = getIntent();
        // An intent that carries a data address opens the browser on it; without one, nothing is
        // loaded.
        if (intent.getDataString() != null) {
            load(intent.getDataString());
        }
    }

    public void load(String url) {
        // guessUrl adds a scheme to a bare address, so typed text like a plain host name can still
        // load.
        webView.loadUrl(URLUtil.guessUrl(url));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menuChecked is boxed, and Boolean.TRUE.equals treats a null value as unchecked instead
        // of throwing.
        menu.add(0, R.id.browser_menu_add_bookmark, 0, R.string.browser_add_bookmark)
                .setCheckable(true).setChecked(Boolean.TRUE.equals(menuChecked));
        menu.add(0, R.id.browser_menu_bookmarks, 0, R.string.browser_bookmarks);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no page loaded, getUrl is null, so the item falls through to the superclass and
        // nothing is saved.
        if (item.getItemId() == R.id.browser_menu_add_bookmark && webView.getUrl() != null) {
            BrowserBookmark bookmark = new BrowserBookmark(webView.getUrl(), webView.getTitle(), System.currentTimeMillis());
            // The insert runs on the io scheduler and its result on the main thread, where
            // invalidateOptionsMenu rebuilds the menu with the check mark; failures go to
            // MultiActionListener.
            disposables.add(DataRepository.getInstance(this).database.bookmarkDao().add(bookmark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(row -> {
                        menuChecked = Boolean.TRUE;
                        invalidateOptionsMenu();
                    }, new MultiActionListener(this, 5)));
            return true;
        }
        if (item.getItemId() == R.id.browser_menu_bookmarks) {
            bookmarks.launch(new Intent(this, BrowserBookmarksActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposes pending saves so their callbacks don't run against a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
