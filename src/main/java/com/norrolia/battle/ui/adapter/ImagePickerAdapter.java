/*
 * Shows picked media as a grid of thumbnails followed by an add tile, for up to maxCount entries.
 * While medias holds fewer than maxCount items, getItemCount adds one slot, and getItemViewType
 * marks the slot at index medias.size() as the add tile. onBindViewHolder wires that tile to
 * AddPictureListener. It wires each photo's delete area to remove the photo from medias and update
 * the RecyclerView in place.
 */
package com.norrolia.battle.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norrolia.battle.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.PictureViewHolder> {
    protected PictureItemClickListener itemClickListener;//item点击事件
    private Context context;//上下文
    private LayoutInflater inflater;
    private List<LocalMedia> medias = new ArrayList<>();//照片数组
    private int maxCount = 9;//允许添加的最大图片数量，默认为9张
    private AddPictureListener addListener;//接口回调监听

    public ImagePickerAdapter(Context context, AddPictureListener addListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    //当前条目是否为添加按钮
    private boolean isAddItem(int position) {
        // Both branches yield medias.size(), so the add tile sits just past the last photo; with 3
        // photos it is position 3.
        int lastIndex =medias.size() == 0 ?
                0: medias.size();
        return position == lastIndex;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new PictureViewHolder(view);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setItemClickListener(PictureItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder viewHolder, int position) {
        // The add tile returns early, so none of the photo binding below runs for it. INVISIBLE
        // keeps the delete area's space in the layout.
        if (getItemViewType(position) == ImagePickerAdapter.ADD_ITEM) {
            viewHolder.imageView.setImageResource(R.drawable.ic_feedback_addimg);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   addListener.onAddClick();
                }
            });
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);//添加按钮，不显示删除图的按钮
            return;
        }
        //非添加按钮
        viewHolder.deleteLayout.setVisibility(View.VISIBLE);
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier deletions shift rows.
                // NO_POSITION means the row is already leaving, and the click is dropped.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // This removes from the same list object given to setMedias, so the caller's
                    // list shrinks too.
                    medias.remove(position);
                    notifyItemRemoved(position);
                    // Below maxCount again, so the add tile comes back after the last photo.
                    if (medias.size() == maxCount - 1) {
                        notifyItemInserted(medias.size());
                    }
                    // Rows from the deleted index onward are rebound; deleting index 2 of 5 photos
                    // rebinds 4 rows starting at 2.
                    notifyItemRangeChanged(position, medias.size());
                }
            }
        });

        //显示图片
        LocalMedia media = medias.get(position);
        int mimeType = media.getMimeType();
        String path = "";
        // A cut but uncompressed item uses its cut path. Any compressed item uses its compress
        // path, since the second test is true whenever isCompressed is. Everything else uses the
        // original path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        if (media.isCompressed()) {
            // Integer division logs whole kilobytes, so 2500 bytes logs "2k".
            Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
            Log.i("压缩地址::", media.getCompressPath());
        }
        Log.i("原图地址::", media.getPath());
        int pictureType = PictureMimeType.isPictureType(media.getPictureType());
        if (media.isCut()) {
            Log.i("裁剪地址::", media.getCutPath());
        }
        long duration = media.getDuration();
        //显示图片

        boolean isAudio = mimeType == PictureMimeType.ofAudio();
        ContextCompat.getDrawable(context, isAudio ? R.drawable.picture_audio : R.drawable.video_icon);

        // Audio shows a fixed placeholder. Other types load path through Glide, centre-cropped,
        // with a color placeholder and full disk caching.
        if (mimeType == PictureMimeType.ofAudio()) {
            viewHolder.imageView.setImageResource(R.drawable.audio_placeholder);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop().placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(requestOptions)
                    .into(viewHolder.imageView);
        }

        //条目点击事件回调
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getAdapterPosition();
                    itemClickListener.onItemClick(position, v);
                }
            });
        }

    }

    /**
     * Only the reference is replaced and no notify call is made, so the grid changes only when the
     * caller notifies the adapter.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    @Override
    public int getItemCount() {
        // With the default maxCount of 9, 4 photos give 5 slots including the add tile, while 9
        // photos give 9 slots and no tile.
        if(medias.size()<maxCount){
            return medias.size() + 1;
        }else {
            return medias.size() ;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return ImagePickerAdapter.ADD_ITEM;
        } else {
            return ImagePickerAdapter.REMOVE_ITEM;
        }
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        LinearLayout deleteLayout;

        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteLayout = itemView.findViewById(R.id.ll_del);

        }
    }

    public interface AddPictureListener {
        void onAddClick();
    }
    //图片添加标识
    private final static int ADD_ITEM = 1;
    private final static int REMOVE_ITEM = 2;

    public interface PictureItemClickListener {
        void onItemClick(int position, View view);
    }

}
