/*
 * Holds the first-launch screen's views: the root ConstraintLayout, a RecyclerView for the choices
 * and one button. It is built on an inflated root or through inflate, which uses DataBindingUtil
 * with R.layout.activity_firstlaunch.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/activity_firstlaunch.xml: language choice on first launch.
 */
public class FirstLaunchBinding extends ViewBindingBase {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button button;

    public FirstLaunchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root itself is the container, so the layout's top element must be a
        // ConstraintLayout; any other root type throws ClassCastException here.
        container = (ConstraintLayout) root;
        recyclerView = root.findViewById(R.id.recyclerView);
        button = root.findViewById(R.id.button);
    }

    @NonNull
    public static FirstLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_firstlaunch, parent, attachToParent);
    }
}
