// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup is served by no registry here),
// written from the app's callers (XPopup.Builder.asImageViewer, UserBaseActivity,
// ResumeDetailsActivity): a full-screen black pager of images. Each page gets its view from the
// XPopupImageLoader; swiping calls the OnSrcViewUpdateListener with the new position, a tap
// closes the viewer, and the save button copies the current image into the app's pictures folder.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls = new ArrayList<>();
    private ImageView srcView;
    private int position;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private XPopupImageLoader imageLoader;
    private boolean showSaveButton = true;
    private TextView saveButton;
    private TextView indicator;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * This stub only stores the source view, and the viewer simply appears and disappears, unlike
     * XPopup, which zooms the image out of this thumbnail when it opens and back into it when it
     * closes.
     */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Shows or hides the save button (shown by default). */
    public ImageViewerPopupView isShowSaveButton(boolean isShow) {
        this.showSaveButton = isShow;
        if (saveButton != null) {
            saveButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /** Takes the thumbnail view of the image now shown. */
    public void updateSrcView(ImageView imageView) {
        this.srcView = imageView;
    }

    @Override
    protected void initPopupContent() {
        Context context = getContext();
        setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pagePosition) {
                View page = createPage(pagePosition);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pagePosition, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The start page is set before the listener, so opening reports no page change.
        if (position >= 0 && position < urls.size()) {
            pager.setCurrentItem(position, false);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int newPosition) {
                position = newPosition;
                updateIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, newPosition);
                }
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int margin = XPopupUtils.dp2px(context, 24);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = margin;
        addView(indicator, indicatorParams);
        updateIndicator();

        saveButton = new TextView(context);
        saveButton.setText("保存");
        saveButton.setTextColor(Color.WHITE);
        int pad = XPopupUtils.dp2px(context, 8);
        saveButton.setPadding(pad * 2, pad, pad * 2, pad);
        saveButton.setVisibility(showSaveButton ? View.VISIBLE : View.GONE);
        saveButton.setOnClickListener(v -> saveCurrentImage());
        LayoutParams saveParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        saveParams.bottomMargin = margin;
        saveParams.rightMargin = margin;
        addView(saveButton, saveParams);
    }

    @Override
    protected void placeWindow(@NonNull WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private View createPage(int pagePosition) {
        Context context = getContext();
        FrameLayout page = new FrameLayout(context);
        Object url = urls.get(pagePosition);
        PhotoView snapshot = new PhotoView(context);
        page.addView(snapshot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(context);
        View image = null;
        if (imageLoader != null && url != null) {
            imageLoader.loadSnapshot(url, snapshot);
            image = imageLoader.loadImage(pagePosition, url, this, snapshot, progressBar);
        }
        if (image != null && image != snapshot) {
            if (image.getParent() instanceof ViewGroup) {
                ((ViewGroup) image.getParent()).removeView(image);
            }
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setOnClickListener(v -> dismiss());
        }
        page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        page.setOnClickListener(v -> dismiss());
        return page;
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setText(urls.size() > 1 ? (position + 1) + "/" + urls.size() : "");
        }
    }

    /**
     * This stub copies the loader's file into the app's own pictures folder, unlike XPopup, which
     * asks for storage permission and saves the image into the phone's album.
     */
    private void saveCurrentImage() {
        if (imageLoader == null || position < 0 || position >= urls.size()) {
            return;
        }
        Context context = getContext().getApplicationContext();
        Object url = urls.get(position);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = false;
            try {
                File source = imageLoader.getImageFile(context, url);
                if (source != null) {
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        dir = new File(context.getFilesDir(), "Pictures");
                    }
                    if (dir.isDirectory() || dir.mkdirs()) {
                        File target = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        saved = true;
                    }
                }
            } catch (Exception ignored) {
                // reported below as a failed save
            }
            boolean ok = saved;
            main.post(() -> Toast.makeText(context, ok ? "已保存" : "保存失败", Toast.LENGTH_SHORT).show());
        }, "xpopup-save").start();
    }
}
