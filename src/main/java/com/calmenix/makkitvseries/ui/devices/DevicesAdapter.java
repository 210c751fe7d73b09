package com.calmenix.makkitvseries.ui.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.databinding.DeviceItemBindingBase;
import app.model.UserDevice;

import com.calmenix.makkitvseries.R;

import java.util.List;

/**
 * Lists the user's devices. Its context, items, listener and presenter are public fields assigned
 * from outside.
 */
public final class DevicesAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<UserDevice> items;

    public DevicesAdapterListener listener;

    public ApiClient presenter;

	/**	  	 
	 * Obtiene el número total de índice de elementos en el conjunto de datos que muestra este Adaptador.
	 */
    @Override public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

	/**
     	  Replace the contents of a view (invoked by the layout manager).
	  @param holder   The RecyclerView.ViewHolder to bind data to.
	  @param position The position of this item in the adapter's item data set.
	 */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder holderDevice = (DeviceViewHolder) holder;
        // Reads from the holder's owning adapter, which is this adapter.
        UserDevice device = holderDevice.adapter.items.get(position);

        holderDevice.binding.createdAt.setText(device.getCreatedAt());
        holderDevice.binding.deviceName.setText(device.getName());
        holderDevice.binding.model.setText(device.getModel());
        holderDevice.binding.serialNumber.setText(device.getSerialNumber());

        // Each bind replaces the delete listener, so a recycled holder acts on the device now at
        // its position.
        holderDevice.binding.deleteButton.setOnClickListener(new com.paypal.pyplcheckout.ui.feature.home.adapters.a_2(1, holderDevice, device));
    }

	/**
     	  Crear un nuevo ViewHolder.
	  @param parent  The ViewGroup in which the new View will be added.
	  @param viewType The view type of the new View.
	  @return a new ViewHolder instance.
	 */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DeviceItemBindingBase binding = (DeviceItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.item_device, parent, false, null);
        return new DeviceViewHolder(binding);
    }

    /**
     * Declares no methods. DeleteDeviceObserver casts the instance to reach the screen that owns
     * the list.
     */
    public interface DevicesAdapterListener {
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {

        public final DeviceItemBindingBase binding;

        // Adaptador al que pertenece este ViewHolder.
        public final DevicesAdapter adapter = DevicesAdapter.this;

        public DeviceViewHolder(@NonNull DeviceItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
