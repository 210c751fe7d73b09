/*
 * Routes one click listener to two unrelated actions picked by kind. For kind 0 it handles a tap
 * on a file-manager entry: it moves the dialog's view model up to the parent folder or into a
 * subfolder, or returns the chosen file as the dialog's result. For any other kind it builds and
 * shows a review dialog for a media item. The target and payload are untyped and cast according to
 * kind, so a mismatched pairing only fails, with a ClassCastException, when the click arrives.
 * Permission failures show the dialog's permission-denied message instead of being thrown.
 */
package filemanager;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerAdapter;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerConfig;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.criteo.publisher.advancednative.q_2;
import com.facebook.appevents.h_2;
import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.SimpleDismissListener;

import app.vallevo.dialogs.SeekBarSumListener;
import app.vallevo.dialogs.SeekBarSumListenerCopy;
import app.vallevo.dialogs.ProgressSumListener;
import app.vallevo.dialogs.ProgressSumListener2;
import app.vallevo.dialogs.ReviewSubmitClickListener;

import java.io.File;
import java.io.IOException;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0: a file manager entry was clicked; otherwise the review dialog is opened.
     */
    public final int kind;
    /**
     * Stored without type checks, so a wrong type only appears as a ClassCastException inside
     * onClick.
     */
    public final Object target;
    public final Object payload;

    /**
     * For kind 0, target must be a FileManagerDialog and payload a FileNode; for any other kind,
     * target must be a ValleVoActivity and payload a Media.
     */
    public ClickHandler(int type, Object target, Object payload) {
        this.kind = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // A null target ignores the click, but a non-null target that is not a
                // FileManagerDialog throws on the next cast.
                FileManagerAdapter.ViewHolder.ClickListener listener = (FileManagerAdapter.ViewHolder.ClickListener) this.target;
                if (listener != null) {
                    FileManagerDialog dialog = (FileManagerDialog) listener;
                    FileNode node = (FileNode) payload;
                    // ".." is the parent entry that loadFiles puts first in every listed directory
                    // except "/", so this branch moves up one level.
                    if (node.name.equals("..")) {
                        try {
                            FileManagerViewModel viewModel = dialog.viewModel;
                            String currentPath = viewModel.path.get();
                            if (currentPath != null) {
                                File file = new File(currentPath);
                                // Read access on the parent is checked before moving, and the
                                // throw lands in the same catch as a SecurityException from the
                                // file system; from /sdcard/Movies it checks /sdcard and then
                                // navigates there.
                                if (!file.getParentFile().canRead()) {
                                    throw new SecurityException("Permission denied");
                                }
                                // navigateTo stores the new path and publishes the new listing
                                // through the view model's files LiveData.
                                viewModel.navigateTo(file.getParent());
                            }
                        } catch (SecurityException e) {
                            dialog.showPermissionDenied();
                        }
                    } else {
                        String name = node.name;
                        int type = node.type;
                        // Type 0 is a folder and 1 a file, the values loadFiles assigns.
                        if (type == 0) {
                            try {
                                // If the name is not an existing directory, enterDirectory falls
                                // back to the view model's rootPath, and its IOException can only
                                // come from building the canonical path.
                                dialog.viewModel.enterDirectory(name);
                            } catch (SecurityException e) {
                                dialog.showPermissionDenied();
                            } catch (IOException e) {
                                Log.e("FileManagerDialog", Log.getStackTraceString(e));
                                dialog.showError(e);
                            }
                        } else if (type == 1) {
                            FileManagerConfig config = dialog.viewModel.config;
                            // A file is only returned in mode 0; in other modes a tap on a file
                            // does nothing, matching loadFiles, which marks files disabled there.
                            if (config.mode == 0) {
                                // onFileSelected runs before the URI is built, so it has already
                                // run even if the read check below aborts.
                                dialog.onFileSelected();
                                Intent intent = new Intent();
                                try {
                                    String root = dialog.viewModel.path.get();
                                    Uri uri;
                                    // With no current path the result intent carries null data.
                                    if (root == null) {
                                        uri = null;
                                    } else {
                                        File file = new File(root, name);
                                        if (!file.canRead()) {
                                            throw new SecurityException("Permission denied");
                                        }
                                        uri = Uri.fromFile(file);
                                    }
                                    intent.setData(uri);
                                } catch (SecurityException e) {
                                    dialog.showPermissionDenied();
                                    // Returning here skips setResult and finish, so the dialog
                                    // stays open after the message.
                                    return;
                                }
                                dialog.setResult(-1, intent);
                                dialog.finish();
                            }
                        }
                    }
                }
                return;
            }
            // Every non-zero kind lands here, so the target must be the activity and the payload a
            // Media.
            default:
                ValleVoActivity seriesDetailsActvity = (ValleVoActivity) this.target;
                // A review needs a signed-in user; with none, only a toast appears and 0 is
                // Toast.LENGTH_SHORT.
                if (seriesDetailsActvity.adsConfig.getUser() == null) {
                    Toast.makeText(seriesDetailsActvity, seriesDetailsActvity.getText(R.string.review_require_login), 0).show();
                } else {
                    Dialog dialog_review = new Dialog(seriesDetailsActvity);
                    // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // setContentView.
                    dialog_review.requestWindowFeature(1);
                    dialog_review.setContentView(R.layout.dialog_review);
                    dialog_review.setCancelable(true);
                    Window window = dialog_review.getWindow();

                    WindowManager.LayoutParams lp = q_2.e(window, 0);
                    h_2.h(dialog_review, lp);

                    // Bottom gravity with -1 (MATCH_PARENT) width and height makes the dialog fill
                    // the window, but these params only apply once setAttributes is called after
                    // show.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = -1;
                    lp.height = -1;

                    TextView name = dialog_review.findViewById(R.id.movietitle);
                    TextView note = dialog_review.findViewById(R.id.userRating);

                    BubbleSeekBar storybubbleSeekBar = dialog_review.findViewById(R.id.storySeekbar);
                    BubbleSeekBar caractersbubbleSeekBar = dialog_review.findViewById(R.id.caractersSeekbar);
                    BubbleSeekBar motionsdesginSeekbar = dialog_review.findViewById(R.id.mottionsdesginSeekbar);
                    BubbleSeekBar musicSeekbar = dialog_review.findViewById(R.id.musicSeekbar);

                    Media media = (Media) this.payload;
                    name.setText(media.getName());

                    // All four bars get listeners with the same arguments, the rating label and
                    // every bar, so whichever bar moves, its listener can read all four values and
                    // write to the label.
                    storybubbleSeekBar.setOnProgressChangedListener(new SeekBarSumListener(note, storybubbleSeekBar, caractersbubbleSeekBar, motionsdesginSeekbar, musicSeekbar));
                    caractersbubbleSeekBar.setOnProgressChangedListener(new SeekBarSumListenerCopy(note, storybubbleSeekBar, caractersbubbleSeekBar, motionsdesginSeekbar, musicSeekbar));
                    motionsdesginSeekbar.setOnProgressChangedListener(new ProgressSumListener(note, storybubbleSeekBar, caractersbubbleSeekBar, motionsdesginSeekbar, musicSeekbar));
                    musicSeekbar.setOnProgressChangedListener(new ProgressSumListener2(note, storybubbleSeekBar, caractersbubbleSeekBar, motionsdesginSeekbar, musicSeekbar));

                    Button report = dialog_review.findViewById(R.id.view_report);

                    dialog_review.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog_review, 4));
                    // The submit listener gets the activity, the media, all four bars and the
                    // dialog, so it reads the scores when the button is tapped, not when the
                    // dialog opens.
                    report.setOnClickListener(new ReviewSubmitClickListener(seriesDetailsActvity, media, storybubbleSeekBar, caractersbubbleSeekBar, motionsdesginSeekbar, musicSeekbar, dialog_review));
                    dialog_review.show();
                    // The layout params are applied only after show().
                    dialog_review.getWindow().setAttributes(lp);

                    // A view keeps a single click listener, so this one, with argument 2, replaces
                    // the close listener set above with argument 4.
                    dialog_review.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog_review, 2));

                    dialog_review.show();
                    dialog_review.getWindow().setAttributes(lp);

                }

                return;
        }
    }
}
