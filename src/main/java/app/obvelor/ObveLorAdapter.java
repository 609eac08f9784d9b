/*
 * Shows ObveLor theme thumbnails in a RecyclerView. Each item view is inflated from
 * item_theme_thumb into a ThreeDimenViewHolder. Binding loads the thumb's cover with Glide and
 * attaches an ObveLorClickListener that carries the adapter, the thumb and its position. The
 * adapter keeps the Context so that the listener can start activities and read strings through it.
 */
package app.obvelor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.ui.store.obvelor.model.ObveLorThumb;

import holder.ThreeDimenViewHolder;

import java.util.ArrayList;

/**
 * items starts empty, so nothing shows until thumbs are added. Each entry is cast to
 * ObveLorThumb when it is bound.
 */
public final class ObveLorAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;

    public ObveLorAdapter(Context context) {
        this.context = context;
        // The literal "layout_inflater" is the system service name under which Android provides
        // the LayoutInflater.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThreeDimenViewHolder obveLorViewHolder = (ThreeDimenViewHolder) viewHolder;
        ObveLorThumb obveLorThumb = (ObveLorThumb) this.items.get(position);
        // The position is captured at bind time, so the listener reports the index the item had
        // when it was last bound.
        ObveLorClickListener onClickListener = new ObveLorClickListener(this, obveLorThumb, position);
        RequestBuilder<Drawable> requestBuilder = Glide.with(obveLorViewHolder.itemView.getContext()).load(obveLorThumb.getCover())
                .placeholder(R.drawable.promotion_theme_placeholder).error(R.drawable.promotion_theme_placeholder);
        RequestOptions options = new RequestOptions();
        // Transformations run in array order: the cover is first center-cropped to the view, then
        // its corners are rounded using the holder's cornerRadius.
        Transformation<Bitmap>[] transformations = new Transformation[2];
        transformations[0] = new CenterCrop();
        obveLorViewHolder.itemView.getContext();
        int cornerRadius = obveLorViewHolder.cornerRadius;
        transformations[1] = new RoundedCorners(cornerRadius);
        requestBuilder.apply(options.transform(transformations)).into(obveLorViewHolder.imageView);
        obveLorViewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        int holderType = ThreeDimenViewHolder.TYPE;
        // viewType is not consulted, so every item uses one layout; attachToRoot is false because
        // the RecyclerView adds the view itself.
        View view = layoutInflater.inflate(R.layout.item_theme_thumb, viewGroup, false);
        return new ThreeDimenViewHolder(view);
    }
}
