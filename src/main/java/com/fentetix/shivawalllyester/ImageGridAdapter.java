package com.fentetix.shivawalllyester;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Grid adapter that loads each item's URL into a square cell and reports taps by position.
 */
public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private List<ImageItem> items;
    private ItemClickListener listener; // listener for click events

    /**
     * The list is not copied, so its size and contents always match the caller's current list.
     */
    ImageGridAdapter(Context context, List<ImageItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the ID, so IDs are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View rowView = view;

        // Recycled views are reused, and only the image and the click listener are rebound below.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.list_item, viewGroup, false);
        }

        ImageView imageView = rowView.findViewById(R.id.item_img);

        // Loads into a recycled view every time, so the new request replaces any earlier one for
        // this ImageView.
        com.bumptech.glide.Glide.with(context)
                .load(items.get(i).getUrl())
                // From here we style the image that will be shown while
                // the background thread is fetching the actual image
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.IMMEDIATE)
                .placeholder(R.drawable.rotate)
                .error(R.drawable.error)
                .timeout(60000)
                .into(imageView);

        // Forward clicks on the image to the listener
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures position i from this bind; the listener is replaced on each rebind, so
                // stale positions do not persist.
                listener.onItemClick(i);
            }
        });
        return rowView;
    }

    // This interface will help us when defining the listener in the
    // main activity, which will now implement this interface
    public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
