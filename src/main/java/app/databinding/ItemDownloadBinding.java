/*
 * Holds one download row: a label naming the source and its download button, each looked up by id
 * once in the constructor from an inflated item_download root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/item_download.xml: one download source.
 */
public class ItemDownloadBinding extends ViewBindingBase {

    @NonNull
    public final TextView sourceLabel;

    @NonNull
    public final Button downloadButton;

    public ItemDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        sourceLabel = root.findViewById(R.id.sourceLabel);
        downloadButton = root.findViewById(R.id.downloadButton);
    }

    /**
     * Inflates item_download through DataBindingUtil. Parent provides layout params and receives
     * the view only when attachToParent is true.
     */
    @NonNull
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_download, parent, attachToParent);
    }
}
