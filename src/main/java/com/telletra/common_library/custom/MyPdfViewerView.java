/*
 * Pages through a PDF one page per pager item, drawing each page into a bitmap beneath a
 * HandBoardView overlay for freehand lines and shapes. Assets and byte arrays are first cached as
 * files in the cache directory, then opened as a ParcelFileDescriptor for a PdfRenderer, which
 * backs a new PdfAdapter. The adapter records each page's overlay in handBoardViewMap, and a
 * draw-finish callback copies that overlay's lines into lineDataMap. Remote actions arrive through
 * updateCurrentView, and saveLineData serializes lineDataMap into a ZhiBoEntity. The static mFlag
 * picks the page size; notifyData changes it and rebuilds every page, so it needs setPdf to have
 * created the adapter first.
 */
package com.telletra.common_library.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.LineBean;
import com.telletra.common_library.bean.PdfBean;
import com.telletra.common_library.greenDao.entity.ZhiBoEntity;
import com.telletra.common_library.greenDao.utils.ZhiBoDaoUtils;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 课程PDF View
 */
public class MyPdfViewerView extends NoScrollViewPager {
    /**
     * Keyed by adapter position and filled in instantiateItem; re-instantiating a position
     * replaces its entry, and destroyItem does not remove it.
     */
    private Map<Integer, HandBoardView> handBoardViewMap = new HashMap<>();
    /**
     * Keyed by page index. An entry appears after the first draw-finish callback for that page.
     */
    private Map<Integer, List<LineBean>> lineDataMap = new HashMap<>();
    /**
     * Only one renderer is open at a time; setPdf closes the previous one before opening the next.
     */
    private PdfRenderer pdfRender;
    private PdfAdapter pdfAdapter;
    private Context mContext;
    /**
     * Overwritten by every instantiateItem call; each page's ImageView keeps the bitmap it was
     * given.
     */
    private Bitmap bitmap = null;
    private OnItemClickListener onItemClickListener;
    private String otherAccount;
    /**
     * Six hex digits without the leading '#'.
     */
    private String lineColor = "FF0000";
    //用来标识展示项目
    public static int mFlag = 1;
    public static final int TYPE_PDF = 1;                   //PDF文档类型
    public static final int TYPE_DRAW_BOARD = 2;            //画图类型
    public static final int TYPE_VIDEO = 3;                 //视频类型
    public static final int TYPE_TRY = 4;                   //尝一试
    //PDF文档是否显示到内容视图
    public static final int SET_TO_CONTENT_VIEW_FLAG = 1;
    //PDF文档是否显示到视频界面
    public static final int SET_TO_VIDEO_VIEW_FLAG = 2;
    //PDF文档是否显示到画板界面
    public static final int SET_TO_DRAWING_BOARD_VIEW_FLAG = 3;
    //不同的操作类型
    public static final int ACTION_TYPE_DRAW = 1;               //画线
    public static final int ACTION_TYPE_JUMP_PAGE = 2;          //跳页
    public static final int ACTION_TYPE_CANCEL = 3;             //撤回
    /**
     * updateCurrentView handles only the draw, jump page, cancel, clear, rectangle and oval types;
     * this and the new and view-switching types fall through it with no effect.
     */
    public static final int ACTION_TYPE_CHANGEVIEW = 4;         //互动
    public static final int ACTION_TYPE_CLEAR = 5;              //清空
    public static final int ACTION_TYPE_NEW = 6;                //新建画板
    public static final int ACTION_TYPE_VIEW_VIDEO = 7;         //查看视频
    public static final int ACTION_TYPE_VIEW_DOCUMENT = 8;      //查看文档
    public static final int ACTION_TYPE_VIEW_DRAW_BOARD = 9;    //查看画板
    public static final int ACTION_TYPE_DRAW_RECT = 10;          //画矩形
    public static final int ACTION_TYPE_DRAW_OVAL = 11;          //画圆形


    public MyPdfViewerView(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyPdfViewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * 设置对方账号
     */
    public void setOtherAccount(String otherAccount) {
        this.otherAccount = otherAccount;
    }

    /**
     * The open page must be closed before the renderer, because PdfRenderer.close refuses while a
     * page is open. On success the renderer owns the descriptor; on failure the descriptor is
     * closed here and the IOException is rethrown unchecked.
     */
    public void setPdf(ParcelFileDescriptor parcelFileDescriptor) {
        if (pdfRender != null) {
            if (pdfAdapter != null && pdfAdapter.currentPage != null) {
                try {
                    pdfAdapter.currentPage.close();
                } catch (Exception e) {
                }
                pdfAdapter.currentPage = null;
            }
            pdfRender.close();
        }
        try {
            pdfRender = new PdfRenderer(parcelFileDescriptor);
        } catch (IOException e) {
            try {
                parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
            throw new RuntimeException(e);
        }
        // Building a new adapter also resets mFlag to content mode, so any earlier notifyData
        // choice is lost.
        setAdapter(pdfAdapter = new PdfAdapter(getContext(), pdfRender));
    }


    public void setPdf(File file) {
        try {
            // Opened read-only; a missing file surfaces as a RuntimeException.
            setPdf(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 读取 Asset 文件夹中的 PDF 文件
     */
    public void setPdfFromAsset(String fileName) {
        try {
            // 将 PDF 文件保存到应用程序的私有存储空间中
            File file = new File(getContext().getCacheDir(), fileName);
            // A cached file with the same name is reused without copying, so calling
            // setPdfFromAsset("a.pdf") twice copies the asset only once.
            if (!file.exists()) {
                // 从 Assets 中读取 PDF 文件
                try (InputStream is = getContext().getAssets().open(fileName);
                     FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    // The partial copy is deleted so the next call does not load a truncated file
                    // as if it were complete.
                    file.delete();
                    throw e;
                }
            }
            // 加载 PDF 文件
            setPdf(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * 读取 byte 中的 PDF 文件
     */
    public void setPdfFromBytes(byte[] pdfBytes, String fileName) {
        // 将 PDF 文件保存到应用程序的私有存储空间中
        File file = new File(getContext().getCacheDir(), fileName);
        try {
            // If a file with this name is already cached, pdfBytes is ignored and the existing
            // file is loaded.
            if (!file.exists()) {
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                    bos.write(pdfBytes);
                    bos.flush();
                }
            }
            // 加载 PDF 文件
            setPdf(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取页数
     */
    public int getPageCount() {
        // Returns 0 before any document is loaded.
        return pdfRender == null ? 0 : pdfRender.getPageCount();
    }

    public int getCurrentPage() {
        return getCurrentItem();
    }

    /**
     * 向上翻页
     */
    public void moveToLastPage() {
        // Example: on index 0 only the toast is shown.
        if (getCurrentPage() > 0) {
            setCurrentItem(getCurrentItem() - 1, true);
        } else {
            ToastUtils.showToast("已是第一页");
        }
    }

    /**
     * 向下翻页
     */
    public void moveToNextPage() {
        // Example: with 10 pages, index 9 is the last and shows the toast instead of moving.
        if (getCurrentPage() < getPageCount() - 1) {
            setCurrentItem(getCurrentItem() + 1, true);
        } else {
            ToastUtils.showToast("已是最后一页");
        }
    }

    /**
     * 进行刷新viewpager
     */
    public void notifyData(int mFlag) {
        // The static flag change affects all instances. Because getItemPosition returns
        // POSITION_NONE, the notify rebuilds every page at the new size.
        MyPdfViewerView.mFlag = mFlag;
        pdfAdapter.notifyDataSetChanged();
    }


    /**
     * 画线 根据点
     * <p>
     * x,y 是手指的坐标
     */
    public void drawLineByXY(float x, float y, boolean isStart) {
        // Acts only on the page currently shown, and does nothing if that page's overlay has not
        // been instantiated.
        HandBoardView handBoardView = handBoardViewMap.get(getCurrentPage());
        if (handBoardView != null) {
            handBoardView.drawLineByXY(x, y, isStart);
        }
    }

    /**
     * 画线 根据已知的点
     * x,y,endx,endy 是线的坐标已知 则运行下一行
     */
    public void saveLine(String color, int pageIndex, int lineType, int lineWidth, String lineData) {
        // The overlay is chosen by the current page, not by pageIndex, which is only passed
        // through.
        HandBoardView handBoardView = handBoardViewMap.get(getCurrentPage());
        if (handBoardView != null) {
            // Local board size is 16:9 from screen height, e.g. height 1080 gives width 1920, the
            // same box instantiateItem gives the overlay in content mode.
            int width = AppUtil.getScreenHeight() * 16 / 9;
            int height = AppUtil.getScreenHeight();

            // color has no '#', so "FF0000" becomes "#FF0000"; Color.parseColor throws
            // IllegalArgumentException on a malformed value.
            handBoardView.drawLineFinish(Float.parseFloat(width + ""), Float.parseFloat(height + ""), Color.parseColor("#" + color), pageIndex, lineType, lineData, lineWidth);
        }
    }

    /**
     * 画矩形
     */
    public void saveRecf(String color, int pageIndex, int lineType, int lineWidth, String lineData) {
        HandBoardView handBoardView = handBoardViewMap.get(getCurrentPage());
        if (handBoardView != null) {
            int width = AppUtil.getScreenHeight() * 16 / 9;
            int height = AppUtil.getScreenHeight();
            handBoardView.drawRecfFinish(Float.parseFloat(width + ""), Float.parseFloat(height + ""), Color.parseColor("#" + color), pageIndex, lineType, lineData, lineWidth);

        }
    }

    /**
     * 清空某一页画板数据
     */
    public void clearLine(int pageIndex) {
        // Unlike the drawing methods, this uses pageIndex rather than the current page.
        HandBoardView handBoardView = handBoardViewMap.get(pageIndex);
        if (handBoardView != null) {
            handBoardView.clear();
            // The stored list is refreshed only when the map already holds an entry for pageIndex.
            if (lineDataMap.containsKey(pageIndex)) {
                lineDataMap.put(pageIndex, handBoardView.getLineBeanList());
            }
        }
    }

    /**
     * 撤回一笔
     */
    public void cancelLine(int pageIndex) {
        HandBoardView handBoardView = handBoardViewMap.get(pageIndex);
        if (handBoardView != null) {
            // lineDataMap is not refreshed here, unlike clearLine.
            handBoardView.undo();
        }
    }

    /**
     * 设置画笔颜色
     */
    public void setPenColor(String color) {
        lineColor = color;
        HandBoardView handBoardView = handBoardViewMap.get(getCurrentPage());
        if (handBoardView != null) {
            // The pen color is set through a static method, so it applies to overlays generally;
            // when the current page has no overlay, lineColor is stored but this call is skipped.
            HandBoardView.setPenColor(lineColor);
        }
    }


    /**
     * 更新当前画面
     */
    public synchronized void updateCurrentView(LineBean lineBean) {
        // Synchronized so remote actions applied from several threads update the two maps one at a
        // time.
        int actionType = lineBean.getType();
        Log.i("==========", "====updateCurrentView===actionType===" + actionType);
        //画图
        if (actionType == ACTION_TYPE_DRAW) {
            int pageIndex = lineBean.getPageIndex();
            // A remote stroke is applied only once the page has an entry in lineDataMap, that is,
            // after its first draw-finish callback; before that the stroke is dropped.
            if (lineDataMap.get(pageIndex) != null) {
                List<LineBean> lineList = new ArrayList<>();
                lineList.add(lineBean);
                handBoardViewMap.get(pageIndex).setLineBeanList(lineList, pageIndex, 1, pageIndex);
                // Stores the overlay's list so saveLineData sees the remote stroke.
                lineDataMap.put(pageIndex, handBoardViewMap.get(pageIndex).getLineBeanList());
            }

        } else if (actionType == ACTION_TYPE_JUMP_PAGE) {    //切换到当前页
            int pageIndex = lineBean.getPageIndex();
            // Scrolls smoothly to the sender's page.
            MyPdfViewerView.this.setCurrentItem(pageIndex, true);
        } else if (actionType == ACTION_TYPE_CANCEL) {   //撤回一笔

            int pageIndex = lineBean.getPageIndex();
            cancelLine(pageIndex);
        } else if (actionType == ACTION_TYPE_CLEAR) {    //清空画布

            int pageIndex = lineBean.getPageIndex();
            clearLine(pageIndex);
        } else if (actionType == ACTION_TYPE_DRAW_OVAL ||
                actionType == ACTION_TYPE_DRAW_RECT) {

            // Shapes go to the current page's overlay whatever pageIndex the bean carries.
            HandBoardView handBoardView = handBoardViewMap.get(getCurrentPage());
            if (handBoardView != null) {
                String text = lineBean.getText();   //线的路径

                float oldWidth = lineBean.getWidth();       //老师的画板宽度
                float oldHeight = lineBean.getHeight();     //老师的画板高度

                int newWidth = AppUtil.getScreenHeight() * 16 / 9;
                int newHeight = AppUtil.getScreenHeight();

                // text is parsed as "{x1,y1}-{x2,y2}", and each coordinate is scaled by the local
                // board size over the sender's. Example: "{100,50}-{300,200}" from a 960x540 board
                // on a 1080-high screen (board 1920x1080) gives 200,100 and 600,400.
                String[] split = text.split("-");

                // 按本机画板尺寸换算两个点的坐标
                handBoardView.handleRemotDraw(
                        AppUtil.divide("" + AppUtil.multiply(split[0].substring(1, split[0].indexOf(",")), newWidth + ""), oldWidth + "", 5),
                        AppUtil.divide("" + AppUtil.multiply(split[0].substring(split[0].indexOf(",") + 1, split[0].indexOf("}")), newHeight + ""), oldHeight + "", 5),
                        AppUtil.divide("" + AppUtil.multiply(split[1].substring(1, split[1].indexOf(",")), newWidth + ""), oldWidth + "", 5),
                        AppUtil.divide("" + AppUtil.multiply(split[1].substring(split[1].indexOf(",") + 1, split[1].indexOf("}")), newHeight + ""), oldHeight + "", 5),
                        lineBean);
            }
        }
    }

    /**
     * 保存 线数据
     */
    public void saveLineData(Context context) {
        // Nothing is written when no page has line data. Each page becomes one PdfBean, in HashMap
        // key order, and all are stored as a single JSON string.
        if (lineDataMap.size() > 0) {
            Set<Integer> pdfPages = lineDataMap.keySet();
            List<PdfBean> pdfBeanList = new ArrayList<>();
            for (int key : pdfPages) {
                List<LineBean> pdfLineList = lineDataMap.get(key);
                PdfBean pdfBean = new PdfBean();
                pdfBean.setPageIndex(key);
                pdfBean.setPdfLines(pdfLineList);
                pdfBeanList.add(pdfBean);

            }
            Log.e("===========", "=========pdfBeanList====" + new Gson().toJson(pdfBeanList));
            ZhiBoEntity zhiBoEntity = new ZhiBoEntity();
            zhiBoEntity.setPdfView(new Gson().toJson(pdfBeanList));
            // The course id is the constant "1", so every save updates that same record.
            zhiBoEntity.setCourseId("1");
            new ZhiBoDaoUtils(context).updateZhiBoEntityByCourseId(zhiBoEntity);
        }
    }

    /**
     * Holds at most one open PdfRenderer.Page in currentPage, as PdfRenderer allows only one at a
     * time. Because the pager also builds neighboring pages, currentPage is the page instantiated
     * last, not necessarily the one on screen.
     */
    private class PdfAdapter extends PagerAdapter {
        // ---> PdfRenderer Properties <---

        private final PdfRenderer renderer;
        private final int count;

        private final Context context;


        private PdfRenderer.Page currentPage;


        private PdfAdapter(Context context, PdfRenderer renderer) {
            this.context = context;
            // The count is fixed when the adapter is built; a new document needs a new adapter.
            this.count = renderer.getPageCount();
            this.renderer = renderer;
            mFlag = SET_TO_CONTENT_VIEW_FLAG;
        }

        @Override
        public int getCount() {
            return count;
        }


        @Override
        public @NonNull
        Object instantiateItem(@NonNull ViewGroup container, int position) {
            Log.e("===========", "====instantiateItem=========");
            try {
                // Closing first is required before openPage; the finally block makes the page open
                // and the view build go ahead even if close throws.
                if (currentPage != null) currentPage.close();
            } catch (Exception e) {
            } finally {
                // openPage throws for a position outside 0 to count-1.
                currentPage = renderer.openPage(position);
                View item = View.inflate(mContext, R.layout.common_layout_page, null);
                ImageView iv_pdf_page = item.findViewById(R.id.iv_pdf_page);
                HandBoardView handBoardView = item.findViewById(R.id.handBoardView);
                // Tags the overlay with its page position and the PDF type.
                handBoardView.setPageInfo(position, TYPE_PDF);
                //保存hashMap
                handBoardViewMap.put(position, handBoardView);
                ViewGroup.LayoutParams layoutParams = handBoardView.getLayoutParams();
                // In content mode the bitmap fills the screen height and keeps the page's aspect:
                // a 612x792 page at height 1080 gives width 1080*612/792 = 834 after integer
                // division, while the overlay is always 16:9 (1920x1080). The other two modes use
                // half the screen height left after subtracting 51dp.
                if (mFlag == SET_TO_CONTENT_VIEW_FLAG) {
                    int height = AppUtil.getScreenHeight();
                    int width = height * currentPage.getWidth() / currentPage.getHeight();
                    // 创建用来渲染 PDF 页面的 Bitmap
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    layoutParams.height = AppUtil.getScreenHeight();
                    layoutParams.width = AppUtil.getScreenHeight() * 16 / 9;
                    handBoardView.setViewFlag(SET_TO_CONTENT_VIEW_FLAG);
                } else if (mFlag == SET_TO_VIDEO_VIEW_FLAG) {
                    int height = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
                    int width = height * currentPage.getWidth() / currentPage.getHeight();
                    // 创建用来渲染 PDF 页面的 Bitmap
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    layoutParams.height = height;
                    layoutParams.width = height * 16 / 9;
                    handBoardView.setViewFlag(SET_TO_VIDEO_VIEW_FLAG);
                } else if (mFlag == SET_TO_DRAWING_BOARD_VIEW_FLAG) {
                    int height = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
                    int width = height * currentPage.getWidth() / currentPage.getHeight();
                    // 创建用来渲染 PDF 页面的 Bitmap
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    layoutParams.height = height;
                    layoutParams.width = height * 16 / 9;
                    handBoardView.setViewFlag(SET_TO_DRAWING_BOARD_VIEW_FLAG);
                }

                // 将 PDF 页面渲染到 Bitmap 上
                currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                // 在 ImageView 上显示 PDF 页面的 Bitmap
                iv_pdf_page.setImageBitmap(bitmap);
                handBoardView.setLayoutParams(layoutParams);

                // Tapping the page image forwards to the listener, if one is set.
                iv_pdf_page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick();
                        }
                    }
                });

                // The first finish stores the overlay's own list. Later finishes first re-apply
                // the stored list and then store the overlay's resulting list. position is
                // captured per page.
                HandBoardView.DrawFinishCallBack drawFinishCallBack = new HandBoardView.DrawFinishCallBack() {
                    @Override
                    public void onDrawFinish() {
                        if (lineDataMap.get(position) == null) {
                            lineDataMap.put(position, handBoardViewMap.get(position).getLineBeanList());
                        } else {
                            handBoardViewMap.get(position).setLineBeanList(lineDataMap.get(position), position, 1, position);

                            lineDataMap.put(position, handBoardViewMap.get(position).getLineBeanList());
                        }
                    }
                };
                handBoardView.setLayoutFinishCallBack(drawFinishCallBack);

                // The view is attached before it is returned, as PagerAdapter requires.
                container.addView(item);
                return item;
            }


        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            try {
                // This closes the most recently opened page, which may belong to another position
                // than the one being destroyed.
                if (currentPage != null) currentPage.close();
            } catch (Exception e) {
            }

            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Items are the page views themselves, so identity comparison is enough.
            return view == object;
        }


        /**
         * 注意此处getItemPosition方法必加！
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            //在notifyDataSetChanged时返回None，重新绘制
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Called when the user taps a rendered page image.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Replaces any earlier listener; null stops click forwarding.
     */
    public void  setOnItemClickListener(MyPdfViewerView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
