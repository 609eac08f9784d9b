/*
 * Keeps direct references to the child views of one card item, looked up by id once in the
 * constructor so that binding code can reach them without repeated findViewById calls.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import base.BaseViewHolder;

import com.ikeyboard.theme.aesthetic.butterfly.R;

public final class CardViewHolder extends BaseViewHolder {
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView soundIcon;
    public AppCompatImageButton deleteButton;
    /**
     * Both margins are computed once per holder, from the fixed values 6.0f and 14.0f.
     */
    public int smallMargin = android.support.v4.media.c.g(6.0f);
    public int largeMargin = android.support.v4.media.c.g(14.0f);
    public View itemView;
    public View selectedView;
    public ImageView previewHint;
    public View vipImage;

    public CardViewHolder(View view) {
        super(view);
        // itemView holds the same root view that was handed to the base class.
        this.itemView = view;
        this.cardView = view.findViewById(R.id.card_view);
        // Unlike the other ids, the image view id is resolved through a different R class.
        this.imageView = (ImageView) view.findViewById(com.applovin.mediation.adapters.google.R.id.image_view);
        this.soundIcon = (AppCompatImageView) view.findViewById(R.id.sound_super_theme_icon);
        this.deleteButton = (AppCompatImageButton) view.findViewById(R.id.delete_button_action);
        this.selectedView = view.findViewById(R.id.selected);
        this.previewHint = (ImageView) view.findViewById(R.id.image_preview_hint);
        this.vipImage = view.findViewById(R.id.image_vip);
        AppCompatImageView updateButton = (AppCompatImageView) view.findViewById(R.id.btn_update);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
    }
}
