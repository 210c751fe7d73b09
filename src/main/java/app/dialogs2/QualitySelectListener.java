/*
 * Receives the Version list from CastHelper and decides how to play the media. When the boolean is
 * true, it shows a quality picker listing every Version's value, and a null list only shows a
 * toast. When it is false, the first Version's label is played. That happens by casting on a
 * connected session, or through a bottom chooser dialog when the chooser setting is 1, or else
 * straight through MediaHomeListener.startPlayer. onError only shows a toast.
 */
package app.dialogs2;

import app.ui.holders.Observer;
import app.dialogs2.MediaHomePresenter.MediaHomeListener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.core.ConversionUtils;
import app.version.Version;

public class QualitySelectListener implements CastHelper.CastCallback
{
    /**
     * May be null. onResult checks it for null and for a connection before casting.
     */
    public final CastSession castSession;
    public final Media media;
    public final Observer owner;
    // The name the quality list's listeners read the owner under.
    public final Observer observer;

    public QualitySelectListener( Observer owner, CastSession castSession, Media media )
    {
        this.owner = owner;
        this.observer = owner;
        this.castSession = castSession;
        this.media = media;
    }

    @Override
    public void onResult( ArrayList<Version> items, boolean b )
    {
        Observer observer = owner;
        if ( b )
        {
            if ( items != null )
            {
                // Sized to the list so each Version's value sits at the same position as the
                // Version itself.
                CharSequence[] sequences = new CharSequence[items.size()];
                for ( int i = 0; i < items.size(); i++ )
                {
                    sequences[i] = items.get( i ).value;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder( observer.listener.presenter.context, R.style.MyAlertDialogTheme );
                builder.setTitle( observer.listener.presenter.context.getString( R.string.select_qualities ) );
                builder.setCancelable(true);
                // The picker's click handler receives the full items list with a new
                // QualityPickerHelper built from the same owner, session and media, plus the
                // owner's history.
                builder.setItems( sequences, new StreamSourceClickListener( new QualityPickerHelper( owner, castSession, media ), this.castSession, items, this.media, observer.history ) );
                builder.show();
                return;
            }
            // Reached only when the picker is requested with a null list.
            Toast.makeText( observer.listener.presenter.context, "NULL", 0 ).show();
            return;
        }

        CastSession session = this.castSession;
        Media mediaItem = this.media;
        if ( session != null && session.isConnected() )
        {
            // Only the first Version's label is used on every non-picker path.
            MediaHomeListener.startCast( observer.listener, session, items.get( 0 ).label, mediaItem );
            return;
        }
        // Any value other than 1 skips the chooser and starts the player directly.
        int flag = observer.listener.presenter.settings.getSettings().getEnablePlayerChooser();
        MediaHomeListener listener = observer.listener;
        if ( flag == 1 )
        {
            Dialog dialog = new Dialog( listener.presenter.context );
            Window window = ConversionUtils.configureDialog( dialog, 1, R.layout.dialog_bottom_stream, false);
            WindowManager.LayoutParams attributes = com.criteo.publisher.advancednative.q_2.e( window, 0 );
            com.facebook.appevents.h_2.h(dialog, attributes);
            // 80 is Gravity.BOTTOM, and the -1 width and height are MATCH_PARENT, so the dialog
            // fills the window from the bottom.
            attributes.gravity = 80;
            attributes.width = -1;
            attributes.height = -1;
            View view = dialog.findViewById( R.id.vlc);
            View view2 = dialog.findViewById(R.id.mxPlayer);
            View view3 = dialog.findViewById( R.id.easyplexPlayer);
            View view4 = dialog.findViewById( R.id.webCast);

            // Every player button gets position 0, so each plays the first Version.
            StreamActionClickListener2 clickListener = new StreamActionClickListener2( this, items, mediaItem, dialog, 0 );
            view.setOnClickListener( clickListener );
            view2.setOnClickListener( new StreamActionAltClickListener( this, items, mediaItem, dialog, 0 ) );
            view4.setOnClickListener( new VideoPlayerClickListener( 0, 4, this, dialog, mediaItem, items ) );
            view3.setOnClickListener( new MediaSourceClickListener3( this, mediaItem, observer.history, items, 0, dialog ) );
            dialog.show();
            dialog.getWindow().setAttributes( attributes );
            // The close button is wired between the two show calls. The window attributes are
            // applied after each show.
            dialog.findViewById( R.id.bt_close).setOnClickListener( new CloseDialogClickListener( dialog, 0 ) );
            dialog.show();
            dialog.getWindow().setAttributes( attributes );
            return;
        }
        MediaHomeListener.startPlayer( listener, mediaItem, 0, observer.history, items.get( 0 ).label );
    }

    @Override
    public void onError()
    {
        Toast.makeText( this.owner.listener.presenter.context, "Error", 0 ).show();
    }
}
