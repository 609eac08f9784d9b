package com.bralerix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrara.kikaguide.moduleBussiness.Lock;

import java.util.List;
import java.util.Objects;

/**
 * A sticker and its picture's url; two stickers with the same key are the same sticker.
 */
public class Sticker2 implements Parcelable {
    public String key;
    public String url;

    public Sticker2() {
    }

    protected Sticker2(Parcel in) {
        key = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Sticker2 && Objects.equals(key, ((Sticker2) other).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    public static final Creator<Sticker2> CREATOR = new Creator<Sticker2>() {
        @Override
        public Sticker2 createFromParcel(Parcel in) {
            return new Sticker2(in);
        }

        @Override
        public Sticker2[] newArray(int size) {
            return new Sticker2[size];
        }
    };

    /**
     * A sticker pack: its title, icon, lock and stickers.
     */
    public static class StickerGroup implements Parcelable {
        public String key;
        public String title;
        public String thumbUrl;
        public Lock lock;
        public List<Sticker2> stickers;

        public StickerGroup() {
        }

        protected StickerGroup(Parcel in) {
            key = in.readString();
            title = in.readString();
            thumbUrl = in.readString();
            lock = in.readParcelable(Lock.class.getClassLoader());
            stickers = in.createTypedArrayList(Sticker2.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(title);
            dest.writeString(thumbUrl);
            dest.writeParcelable(lock, flags);
            dest.writeTypedList(stickers);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StickerGroup> CREATOR = new Creator<StickerGroup>() {
            @Override
            public StickerGroup createFromParcel(Parcel in) {
                return new StickerGroup(in);
            }

            @Override
            public StickerGroup[] newArray(int size) {
                return new StickerGroup[size];
            }
        };
    }

    /**
     * One page of sticker packs; pageNum is the page to ask for next, or -1 after the last one.
     */
    public static class Stickers {
        public int pageNum;
        public List<StickerGroup> stickers;

        public Stickers(int pageNum, List<StickerGroup> stickers) {
            this.pageNum = pageNum;
            this.stickers = stickers;
        }
    }
}
