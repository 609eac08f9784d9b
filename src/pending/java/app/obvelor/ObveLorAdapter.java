package app.obvelor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.i_2;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.ui.store.obvelor.model.ObveLorThumb;

import holder.ThreeDimenViewHolder;

import e1.m_2;

import java.util.ArrayList;

import l1.r_2;

import t1.h_2;

import transform.RoundedCornerTransformation;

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
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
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
        // A fresh listener is created on every bind, so a recycled holder reports the position it
        // was last bound to.
        ObveLorClickListener onClickListener = new ObveLorClickListener(this, obveLorThumb, position);
        i_2 requestBuilder = (i_2) ((i_2) Glide.i(obveLorViewHolder.itemView.getContext()).i(obveLorThumb.getCover())
                .x(R.drawable.promotion_theme_placeholder)).j(R.drawable.promotion_theme_placeholder);
        t1.a_2<h_2> options = new h_2();
        // Both transformations go into a single options object applied to the cover. The
        // rounded-corner step is listed second and uses the holder's cornerRadius.
        m_2[] transformations = new m_2[2];
        transformations[0] = new r_2();
        obveLorViewHolder.itemView.getContext();
        int cornerRadius = obveLorViewHolder.cornerRadius;
        transformations[1] = new RoundedCornerTransformation(cornerRadius);
        requestBuilder.a(options.J(transformations)).T(obveLorViewHolder.imageView);
        obveLorViewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        int holderType = ThreeDimenViewHolder.TYPE;
        // viewType is ignored, so every row uses item_theme_thumb. The parent supplies layout
        // params, and attachToRoot stays false because RecyclerView attaches the view itself.
        View view = layoutInflater.inflate(R.layout.item_theme_thumb, viewGroup, false);
        return new ThreeDimenViewHolder(view);
    }
}
