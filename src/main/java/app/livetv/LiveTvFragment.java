/*
 * Builds the live grid, fetches the streaming content once per view, and fills the grid with its
 * live TV list. The loader view is hidden on either outcome. The empty view shows when the fetch
 * fails or returns no items. The subscription is held in disposables, so it ends with the view.
 */
package app.livetv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.bridge.LogHelper;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.di.Injectable;
import com.calmenix.makkitvseries.ui.streaming.LatestStreamingAdapter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import repositories.CommentRepository;

/**
 * The live tab in live TV mode 1: every channel in one grid; a channel opens its details screen.
 */
public class LiveTvFragment extends Fragment implements Injectable {

    // Filled by the object graph.
    public CommentRepository repository;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_livetv, container, false);
        RecyclerView list = view.findViewById(R.id.liveTvList);
        View empty = view.findViewById(R.id.liveTvEmpty);
        View loader = view.findViewById(R.id.liveTvLoader);
        LatestStreamingAdapter adapter = new LatestStreamingAdapter();
        adapter.context = requireActivity();
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        list.setAdapter(adapter);
        disposables.add(LogHelper.buildResult(repository.getStreamingMedia(null).subscribeOn(Schedulers.io()))
                .subscribe(content -> {
                    // The adapter's items are replaced wholesale, hence notifyDataSetChanged
                    // rather than a ranged update.
                    adapter.items = content.getLiveTv();
                    adapter.notifyDataSetChanged();
                    loader.setVisibility(View.GONE);
                    // Checked after the new items are in place, so a response with no live
                    // channels shows the empty view.
                    empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }, error -> {
                    loader.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }));
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose: it cancels a pending fetch so its callbacks never touch the
        // destroyed views, yet the container stays usable for the next onCreateView of the same
        // fragment.
        disposables.clear();
        super.onDestroyView();
    }
}
