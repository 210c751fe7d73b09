/*
 * A click listener that plays a stream version picked from a list. In mode 0 it treats the holder
 * as a QualitySelectListener and passes the Media to MediaLauncher.webCast with the label of the
 * Version at index. Any other mode treats the holder as a CastStreamsCallback and passes the
 * Episode, with the controller's settings. Either path then hides the dialog.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.bundles.CastHelper;
import episodes.Episode;
import app.vallevo.dialogs.AdController2;
import app.version.Version;
import app.vallevo.dialogs.CastStreamsCallback;
import app.ui.listeners.MediaLauncher;

/**
 * Opens the chosen stream version for a media (mode 0) or an episode (other modes).
 */
public final class ActionClickListener2 implements View.OnClickListener
{
    /**
     * Holds a Media in mode 0 and an Episode in any other mode. onClick casts it to the type the
     * mode selects.
     */
    public final Object data;

    public final CastHelper.CastCallback holder;

    public final ArrayList items;

    public final int index;

    /**
     * Any value other than 0 takes the episode path. A holder or data type that does not match the
     * mode fails at the casts with ClassCastException.
     */
    public final int mode;

    public final Dialog dialog;

    public ActionClickListener2( int index, int mode, CastHelper.CastCallback holder, Dialog dialog, Object obj, ArrayList arrayList )
    {
        this.mode = mode;
        this.holder = holder;
        this.items = arrayList;
        this.index = index;
        this.data = obj;
        this.dialog = dialog;
    }

    public void onClick( View view )
    {
        int mode = this.mode;
        CastHelper.CastCallback holder = this.holder;
        ArrayList items = this.items;
        int index = this.index;
        Object data = this.data;
        switch ( mode )
        {
            case 0:
                //for video
                QualitySelectListener presenter = ( QualitySelectListener ) holder;
                // Example: if items holds three Versions and index is 2, the third Version's label
                // is launched. An index outside the list makes get throw.
                MediaLauncher.webCast( presenter.owner.listener.presenter.context, (( Version ) items.get( index )).label, ( Media ) data );
                // hide only hides the dialog; it does not dismiss it.
                dialog.hide();
                break;
            default:
                //for episodes
                AdController2.AdResultHandler presenter2 = (( CastStreamsCallback ) holder).owner;
                MediaLauncher.webCast( presenter2.controller.context, (( Version ) items.get( index )).label, ( Episode ) data, presenter2.controller.settings );
                dialog.hide();
                break;
        }
    }
}
