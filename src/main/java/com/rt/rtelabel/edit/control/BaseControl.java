/*
 * Abstract base for an element placed on a LabelView: it keeps the drawn area (contentRect), an
 * outline around it (selectRect), the size W×H and a rotation centre (midPoint), and keeps them in
 * step as the element is moved, resized, rotated or rescaled. Touch code first hit-tests with
 * judgeOnClickCurrentControl, then either moves the element through changLeftAndTop or, once
 * setClickSmallLabelType has picked a handle, resizes it through handleSmallLabel and
 * notifySelectChange. Millimetre entry points convert to pixels with the view's proportion and
 * reuse the same pixel paths. draw rotates the canvas about midPoint, lets the subclass paint
 * through drawContent, then adds the outline and the right and bottom handles; save writes the
 * geometry to JSON.
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.fm.BaseFragment;
import com.rt.rtelabel.edit.fm.RtLabelBaseFm;
import com.rt.rtelabel.edit.manager.ImageManager;
import com.rt.rtelabel.edit.manager.PrintHelper;
import com.rt.rtelabel.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseControl implements Cloneable{
    //未点击 0  底部修改按钮 2  右侧修改按钮 1
    public static int  NO_ONCLICK,ONCLICK_BOTTOM_SMALL_LABEL=2,ONCLICK_RIGHT_SMALL_LABEL=1;

    //图片区域
    private transient RectF bitmapRectF = new RectF();
    /**
     * Both drawing helpers are transient, and drawBitmap recreates either one if it is null.
     */
    private transient Paint bitmapPaint = new Paint(); //实际画纸的paint
    //中点坐标
    protected PointF midPoint=new PointF();
    //原始旋转角度
    protected double rotate=0;
    //json数据
    protected JSONObject jsonObject=null;
    //文字内容
    protected String text="";
    //右修改矩形区域
    private Rect rightRect=new Rect();
    //底部修改矩形区域
    private Rect bottomRect=new Rect();
    //选中区域（主要指内容区域+内容缩放button）
    public RectF selectRect =new RectF();
    //当前有效内容区域
    protected RectF contentRect=new RectF();
    //选中区域画笔
    private Paint selectPaint=null;
    //是否设置为选中状态
    protected boolean isSelect=false;
    //差量，高、宽
    protected float DIFFERENCE_H, DIFFERENCE_W;
    //当前高、宽
    private float H,W;
    //修改宽高、移动标签、修改内容的权限
    protected boolean isHasChangWHPermissions = true,isHasMoveLabelPermissions=true,isHasChangContentPermissions = true;
    //是否纯几何模式（束缚文字比例）
    protected boolean isGeometric = true;
    //多态性画笔
    protected Paint paint;
    //图片管理类
    protected ImageManager imageManager=null;
    //右修改、底部修改图片
    protected Bitmap rightBitmap=null, bottomBitmap=null;
    //最小W、H
    protected float MIN_W, MIN_H;
    //拉伸权限、底部拉伸按钮权限
    boolean isHasTensilePermissions=true,isHasTensileButtonPermissions=true;
    //按钮尺寸（dp）
    public float SMALL_LABEL_SIZE = 25;
    //选择线条宽度
    private float lineW=0;
    //打印色彩模式
    protected int printColor;
    //点击控制：具体参照 NO_ONCLICK 定义
    protected int clickSmallLabelType = NO_ONCLICK;
    //标签综合管理器
    protected LabelView labelView;
    //上下文
    protected Context context;
    //打印管理器
    protected PrintHelper printManager;
    //Fragment管理表里
    protected RtLabelBaseFm fragment;
    //标签名称
    protected String name;
    //属性改变监听器
    private WHChangLister whChangLister;
    //位置改变监听器
    private PositionChangLister positionChangLister;
    //是否显示属性辅助色彩板
    private transient boolean isShowAttrColor=false;
    /**
     * Chooses whether the handles are placed around selectRect (true) or contentRect (false);
     * addLeftAndTop and changLeftAndTop overwrite it on each call.
     */
    private boolean smallLabelBySelect =true;


    /**
     * Called in changLeftAndTop only after the edge checks pass, just before the move is applied.
     */
    public interface PositionChangLister{
        void chang();
    }

    public interface HasMoveLabelPermissionsLister{
        void chang(boolean b);
    }

    //属性改变监听器，提供给属性显示器用的。（为了性能优化）
    public interface WHChangLister{
        /**
         * Invoked by notifySelectChange after its checks pass and before the outline is resized.
         */
        void chang();
    }

    //是否在当前控件内部(本标签上的偏移)
    public boolean judgeOnClickCurrentControl(float dx, float dy) {
        // A hit also marks the element selected through setSelect, which, unlike select(), does
        // not redraw the view.
        if (!Util.isInTheInside(dx, dy,getSelectRect(),context)) {
            return false;
        } else{
            //切换至点击状态(即选中)
            setSelect(true);
            return true;
        }
    }

    //返回打印色彩值
    public int getPrintColorValue(){
        // Codes 1 to 4 map to fixed colours; 0 and any other value give black.
        int value=Color.BLACK;
        switch (printColor){
            case 1:
                value= Color.BLUE;
                break;
            case 2:
                value= Color.parseColor("#ff9900");
                break;
            case 3:
                value= Color.RED;
                break;
            case 4:
                value= Color.parseColor("#009a44");
                break;
        }
        return value;
    }

    //返回打印色彩值:是否反向色彩
    public int getPrintColorValue(boolean isReverse){
        // Reversed printing always draws the foreground in white, whatever the colour code.
        if(isReverse)return Color.WHITE;
        int value=Color.BLACK;
        switch (printColor){
            case 1:
                value= Color.BLUE;
                break;
            case 2:
                value= Color.parseColor("#ff9900");
                break;
            case 3:
                value= Color.RED;
                break;
            case 4:
                value= Color.parseColor("#009a44");
                break;
        }
        return value;
    }


    /**
     * Mirror of getPrintColorValue(boolean): when reversed, the background takes the colour the
     * foreground would have had; otherwise it is white.
     */
    public int getPrintBgColorValue(boolean isReverse){
        if(isReverse){
            int value=Color.BLACK;
            switch (printColor){
                case 1:
                    value= Color.BLUE;
                    break;
                case 2:
                    value= Color.parseColor("#ff9900");
                    break;
                case 3:
                    value= Color.RED;
                    break;
                case 4:
                    value= Color.parseColor("#009a44");
                    break;
            }
            return value;
        }
        return Color.WHITE;
    }


    //(通用逻辑)处理触摸移动标签控制大小的逻辑
    public boolean handleSmallLabel(float dy, float dx){
        // The first parameter is dy and the second dx. The method returns true only while a handle
        // type of 1 or 2 is set. The bottom handle changes only height and the right handle only
        // width. The sign is flipped inside a rotation window, e.g. with rotate 90 the bottom
        // handle calls notifySelectChange(0, -value).
        boolean isResult=false;
        //判断是否是修改大小状态
        if(getClickSmallLabelType()!=NO_ONCLICK) {
            final float value= Util.maxAsAbs(dx, dy);

            if(getClickSmallLabelType()== ONCLICK_BOTTOM_SMALL_LABEL){
                isResult=true;
                //底部按钮逻辑
                if (rotate>45&&rotate<225){
                    notifySelectChange(0, -value);
                }else{
                    notifySelectChange(0,  value);
                }
            }else  if(getClickSmallLabelType()== ONCLICK_RIGHT_SMALL_LABEL){
                isResult=true;
                //右按钮逻辑
                if (rotate>135&&rotate<315){
                    notifySelectChange(-value,0);
                }else{
                    notifySelectChange(value,0);
                }
            }
        }
        return isResult;
    }


    /**
     * Moves the rotation centre directly; contentRect and selectRect are not touched.
     */
    public BaseControl setRotateX(float rotateX) {
        this.midPoint.x = rotateX;
        return this;
    }

    public BaseControl setRotateY(float rotateY) {
        this.midPoint.y = rotateY;
        return this;
    }

    /**
     * midPoint is recomputed as the centre of contentRect, which overrides any value set through
     * setRotateX or setRotateY.
     */
    public BaseControl setRotate(double rotate) {
        this.rotate = rotate;
        //初始化中心点
        initMidPoint();
        return this;
    }

    /**
     * One-degree steps through setRotate, which re-centres midPoint; the view is not invalidated
     * here.
     */
    public void addRotate(){
        BaseControl.this.setRotate(BaseControl.this.getRotate()+1);
    }

    public void lessRotate(){
        BaseControl.this.setRotate(BaseControl.this.getRotate()-1);
    }

    //选中本标签
    public void select() {
        isSelect=true;
        labelView.invalidate();
    }

    //取消选中本标签
    public void cancelSelect() {
        isSelect=false;
        labelView.invalidate();
    }


    /**
     * The rotation centre moves by half the size change, e.g. H from 100 to 140 gives DIFFERENCE_H
     * 20 and midPoint.y increases by 20. contentRect is not changed here.
     */
    public void setH(float h) {
        float  scaleHY=(h-H)/2.0f;
        DIFFERENCE_H = scaleHY;
        midPoint.y += DIFFERENCE_H;
        H=h;
    }

    public void setW(float w) {
        float  scaleHX=(w-W)/2.0f;
        DIFFERENCE_W = scaleHX;
        midPoint.x += DIFFERENCE_W;
        W=w;
    }

    //设置标签左上角位置，超出视图右、下边界时贴边
    public void addLeftAndTop(float horizontal, float vertical,boolean smallLabelBySelect) {
        this.smallLabelBySelect =smallLabelBySelect;
        setLeft((W + horizontal > labelView.getWidth()) ? (labelView.getWidth() - W) : horizontal);
        float selfTop;
        if (H + vertical >labelView.getHeight()) {
            selfTop = labelView.getHeight() - H;
        } else {
            selfTop = vertical;
        }
        setTop(selfTop);
        init();
    }

    //按偏移量移动标签，到达视图边界的方向不再移动
    public void changLeftAndTop(float dx, float dy,boolean smallLabelBySelect) {
        if(!isHasMoveLabelPermissions())return;
        // All moves stop only when midPoint lies within 0.1 px of a left or right edge and also of
        // a top or bottom edge, i.e. at a corner.
        if(midPoint.x<0.1||labelView.getWidth()-midPoint.x<0.1){
            if(midPoint.y<0.1||labelView.getHeight()-midPoint.y<0.1){
                return;
            }
        }

        // At angles that are not multiples of 180 (e.g. 90) the on-screen footprint swaps axes:
        // content width becomes the vertical extent, measured as half-extents around midPoint.
        if(rotate%180!=0){
            if(dy<0&&midPoint.y-contentRect.width()/2<=0){
                return;
            }
            if(dy>0&&midPoint.y+contentRect.width()/2>=labelView.getHeight()){
                return;
            }
            if(dx<0&&midPoint.x-contentRect.height()/2<=0){
                return;
            }
            if(dx>0&&midPoint.x+contentRect.height()/2>=labelView.getWidth()){
                return;
            }
        }

        if(positionChangLister!=null)positionChangLister.chang();
        this.smallLabelBySelect =smallLabelBySelect;
        //角度判断,如果不是180度的倍数。
        if(rotate%180!=0){
            //如果不是180的倍数,改变宽=高 ，改变高=宽
            float stepX=midPoint.x-contentRect.height()/2+dx;
            // stepX and stepY are the on-screen left and top edges of the swapped footprint after
            // the move.
            float stepY=midPoint.y-contentRect.width()/2+dy;

            //如果横移至头 && 是向左或向右移动，则把 dx 设置为 0
            if( contentRect.height()<labelView.getWidth()&&selectRect.height()<labelView.getWidth()&&((stepX<0&&dx<0)||(stepX+getH()>labelView.getWidth()&&dx>0))){
                dx=0;
            }
            //如果竖移至头 && 是向上或向下移动，则把 dy 设置为 0
            if(contentRect.height()<labelView.getWidth()&&selectRect.width()<labelView.getHeight()&&((stepY<0&&dy<0)||(stepY+getW()>labelView.getHeight()&&dy>0))){
                dy=0;
            }

        }else{
            // Unrotated case, e.g. view width 300, left 10 and dx -15: stepX is -5 with dx below
            // 0, so dx becomes 0. The check applies only when the content and the outline are both
            // smaller than the view.
            float stepX=contentRect.left+dx;
            float stepY=contentRect.top+dy;
            //如果横移至头 && 是向左或向右移动，则把 dx 设置为 0
            if( contentRect.width()<labelView.getWidth()&&selectRect.width()<labelView.getWidth()&&((stepX<0&&dx<0)||(stepX+getW()>labelView.getWidth()&&dx>0))){
                dx=0;
            }
            //如果竖移至头 && 是向上或向下移动，则把 dy 设置为 0
            if(contentRect.height()<labelView.getHeight()&&selectRect.height()<labelView.getHeight()&&((stepY<0&&dy<0)||(stepY+getH()>labelView.getHeight()&&dy>0))){
                dy=0;
            }
        }

        // The same offset goes to contentRect, midPoint and selectRect so that the three stay
        // aligned; the handles are then rebuilt from whichever rect smallLabelBySelect chooses.
        setLeft(contentRect.left+dx);
        setTop(contentRect.top+dy);
        midPoint.x += dx;
        midPoint.y += dy;
        selectRect.left+=dx;
        selectRect.right+=dx;
        selectRect.top+=dy;
        selectRect.bottom+=dy;
        if(smallLabelBySelect){
            initSmallLabel(selectRect);
        }else{
            initSmallLabel(contentRect);
        }
    }



    //初始化转换中心
    protected void  initChangeCenter() {
        // Moves only contentRect.left, by the last half-width change recorded in setW; the right
        // edge is left as it is.
        float scaleHX=DIFFERENCE_W;
        contentRect.left-=scaleHX;
    }

    //初始化中点（旋转中心）
    private void initMidPoint() {
        // The centre of contentRect, around which draw rotates the canvas.
        midPoint.set((contentRect.right+contentRect.left)/2.0f,(contentRect.bottom+contentRect.top)/2.0f);
    }

    //通过H,W更改底层逻辑矩形数据：注意此函数不会计算旋转角度
    protected void changContentRectByWH() {
        // Anchors at top-left: the bottom and right edges are pushed out to match H and W.
        contentRect.bottom=contentRect.top+H;
        contentRect.right=contentRect.left+W;
    }

    /**
     * Keeps the width at W. setTop below does the same with H.
     */
    private void setLeft(float left) {
        contentRect.left=left;
        contentRect.right=contentRect.left+W;
    }

    private void setTop(float t) {
        contentRect.top=t;
        contentRect.bottom=contentRect.top+H;
    }

    //设置子标签的原特性
    public BaseControl(LabelView labelView, Context context, float h, float w, RectF contentRect, RectF selectRect) {
        // On a fresh object H and W are 0, so setH and setW leave midPoint at (w/2, h/2) from the
        // origin, not at the centre of contentRect. The given rect objects are then used directly
        // as this element's state.
        this(labelView,context);
        this.setH(h);
        this.setW(w);
        this.contentRect =contentRect;
        this.selectRect =selectRect;
        initSmallLabel();
    }

    /**
     * SMALL_LABEL_SIZE is converted from 25 dp to pixels once for each instance, and every
     * instance decodes its own copy of the two handle images.
     */
    public BaseControl(LabelView labelView, Context context) {
        this.labelView=labelView;
        imageManager=ImageManager.getInstance(context);
        //初始化SMALL_LABEL_SIZE标签的多dip值
        SMALL_LABEL_SIZE =Util.dip2px(context, SMALL_LABEL_SIZE);
        this.context=context;
        //加载图片
        rightBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.modifier_horizontal);
        bottomBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.modifier_vertical);
        //初始化画笔
        initSelectPaint();
        //初始化其他属性
        lineW= Util.dip2px(context,0.0f);

        //初始化打印管理器
        printManager=PrintHelper.getInstance();

        //初始化最小宽高
        initMaxMinWH();
    }


    //初始化画笔
    private void initSelectPaint() {
        // The outline is drawn as a 0.5 dp anti-aliased stroke in the Paint's default colour.
        selectPaint=new Paint();
        selectPaint.setStrokeWidth(Util.dip2px(context,0.5f));
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.STROKE);
    }

    //外部(或内触摸点移动逻辑)根据缩放事件通知控件进行改变缩放逻辑
    public void notifySelectChange(float toRight,float toBottom) {
        // Always redraws the view after a successful resize.
        notifySelectChange(toRight,toBottom,true);
    }

    public boolean notifySelectChange(float toRight,float toBottom,boolean isNoticeRefresh) {
        //选中区域调节大小的逻辑
        if (selectRect.width()+toRight<0||selectRect.height()+toBottom<0||((toRight<0||toBottom<0)&&(selectRect.width()+toRight< MIN_W ||selectRect.height()+toBottom< MIN_H))) return false;
        if(toRight==0&&toBottom==0)return false;
        // Resizing is gated by the move permission; the size permission is checked later and only
        // in geometric mode.
        if(!isHasMoveLabelPermissions())return false;
        if(whChangLister!=null)whChangLister.chang();
        // The outline grows first; selfW and selfH are then its new inner size, less one line
        // width on each side.
        selectRect.right += toRight;
        selectRect.bottom += toBottom;
        float selfW = selectRect.right - selectRect.left - lineW * 2;
        float selfH = selectRect.bottom - selectRect.top - lineW * 2;
        //改变宽高
        if (!isGeometric) {
            setW(selfW);
            setH(selfH);
        } else {
            //纯几何模式（等比缩放）
            //无宽高权限
            if (!isHasChangWHPermissions) {
                //通知view刷新
                if(isNoticeRefresh)labelView.invalidate();
                //初始化小标签的位置
                initSmallLabel(selectRect);
                // Without size permission the outline has already changed, but W and H keep their
                // values, and true is still returned.
                return true;
            }
            //比例化：
            //取绝对值大的那个标识。
            if (Math.abs(toRight) > Math.abs(toBottom)) {
                //向右水平放大，则约束高度-以变比例的宽度约束，向右扩大
                float selfToBottom = H * toRight / W;
                // Example: W 200, H 100 and toRight 20 give selfToBottom 10. The size becomes
                // 220×110 only if selfH already exceeds 110.
                if (toRight > 0) {
                    if (selfH > H + selfToBottom) {
                        setH(H + selfToBottom);
                        setW(W + toRight);
                    }
                } else if (toRight < 0) {
                    //向左
                    if (selfW < W) {
                        setH(H + selfToBottom);
                        setW(W + toRight);
                    }
                }
            } else {
                //向下水平放大，则约束宽度-以变比例的宽度约束，向下扩大
                float selfToRight =W * toBottom / H;
                if (toBottom > 0) {
                    if (selfW > W + selfToRight) {
                        setH(H + toBottom);
                        setW(W + selfToRight);
                    }
                } else if (toBottom < 0) {
                    //向上
                    if (selfH < H) {
                        setH(H + toBottom);
                        setW(W + selfToRight);
                    }
                }
            }
        }
        //初始化小标签的位置
        initSmallLabel(selectRect);
        //通知刷新
        if(isNoticeRefresh)labelView.invalidate();

        // true means the outline was resized, even when the geometric conditions left W and H
        // unchanged.
        return true;
    }


    /**
     * With smallLabelBySelect false, selectRect is left untouched and only the handles follow
     * contentRect.
     */
    private void init() {
        //初始化SelectRect的位置变动
        if(smallLabelBySelect){
            initSelectRect();
            initSmallLabel(selectRect);
        }else{
            initSmallLabel(contentRect);
        }
        //初始化中点坐标
        initMidPoint();
    }

    //依据 contentRect 与选择线宽初始化 selectRect
    protected void initSelectRect() {
        // The outline is contentRect expanded by lineW on every side.
        selectRect.left = contentRect.left - lineW;
        selectRect.top = contentRect.top - lineW;
        selectRect.bottom = contentRect.bottom + lineW;
        selectRect.right = contentRect.right + lineW;
    }

    //检查当时顶部、底部坐标点变动 （主要针对改变大小时课用）
    protected void changSelectRectBottom() {
        // Top and left stay put; only the growing edges follow contentRect.
        selectRect.bottom = contentRect.bottom + lineW;
    }
    protected void changSelectRectBottomAndRight() {
        selectRect.bottom = contentRect.bottom + lineW;
        selectRect.right = contentRect.right + lineW;
    }


    protected void initSmallLabel() {
        initSmallLabel(selectRect);
    }
    //初始化scaleLittle 右、底部 修改坐标
    protected void initSmallLabel(RectF selfRectF) {
        // Each handle is a SMALL_LABEL_SIZE square centred on the middle of an edge, truncated to
        // int. With size 50, right 200, top 0 and bottom 100, rightRect is (175, 25, 225, 75).
        // When a permission is off, the rect keeps its old coordinates.
        if(isHasTensilePermissions){
            rightRect.left = (int) (selfRectF.right - SMALL_LABEL_SIZE / 2);
            rightRect.top = (int) ((selfRectF.top + selfRectF.bottom) / 2 - SMALL_LABEL_SIZE / 2);
            rightRect.right = (int) (rightRect.left + SMALL_LABEL_SIZE);
            rightRect.bottom = (int) (rightRect.top + SMALL_LABEL_SIZE);
            if(isHasTensileButtonPermissions){
                bottomRect.left = (int) ((selfRectF.left + selfRectF.right) / 2 - SMALL_LABEL_SIZE / 2);
                bottomRect.top = (int) ( selfRectF.bottom-  SMALL_LABEL_SIZE / 2);
                bottomRect.right = (int) (bottomRect.left + SMALL_LABEL_SIZE);
                bottomRect.bottom = (int) (bottomRect.top + SMALL_LABEL_SIZE);
            }
        }
    }


    //设置标签旋转角度
    public void changRotate(int rotate) {
        // Unlike setRotate, this leaves midPoint where it is and redraws at once.
        this.rotate =rotate;
        labelView.invalidate();
    }



    public void draw(Canvas canvas) {
        //保存原始图层
        if (rotate % 360 != 0) {
            canvas.save();
            canvas.rotate((float) rotate, midPoint.x, midPoint.y);
        }
        //绘制主体
        drawContent(canvas);
        //绘制选中状态
        if (isSelect) {
            //1.绘制选择区域
            canvas.drawRect(this.selectRect, selectPaint);
            // The handles are drawn inside the rotated canvas, so they turn with the element. The
            // bottom handle also needs the tensile permission.
            if(isHasTensilePermissions){
                //2.绘制右侧修改图标
                this.drawBitmap(canvas, rightBitmap, SMALL_LABEL_SIZE, SMALL_LABEL_SIZE, rightRect.left, rightRect.top, true);
                if(isHasTensileButtonPermissions)
                    //绘制底部修改图标
                    this.drawBitmap(canvas, bottomBitmap,SMALL_LABEL_SIZE,SMALL_LABEL_SIZE,  bottomRect.left, bottomRect.top, true);
            }
        }

        //重新覆盖最初的图层
        if (this.rotate % 360 != 0) {
            canvas.restore();
        }

    }

     //绘制主体
    protected abstract void drawContent(Canvas canvas);

    /**
     * 绘制bitmap
     *
     * @param canvas
     * @param bp
     * @param w      宽
     * @param h      高
     * @param x      起点x
     * @param y      起点y
     * @param isSetPaint 是否使用抗锯齿画笔
     */
    public void drawBitmap(Canvas canvas, Bitmap bp, float w, float h, float x, float y,boolean isSetPaint) {
        if (bitmapRectF == null) {
            bitmapRectF = new RectF();
        }
        bitmapRectF.left = x;
        bitmapRectF.top = y;
        bitmapRectF.right = x + w;
        bitmapRectF.bottom = y + h;
        Paint p=null;
        if (isSetPaint) {
            if (bitmapPaint == null) {
                bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            p= bitmapPaint;
        }
        // A null source rect scales the whole bitmap into bitmapRectF; when isSetPaint is false, p
        // stays null.
        canvas.drawBitmap(bp, null, bitmapRectF, p);
    }



    //标签自动居中
    public void center(){
        //得到位置pixel
        float x = (this.contentRect.right + this.contentRect.left) / 2;
        // The offset is view centre minus content centre, e.g. view width 300 and content 20..80
        // give dx 100. Because it goes through changLeftAndTop, the permission and edge rules can
        // cut it to 0.
        float y = (this.contentRect.bottom + this.contentRect.top) / 2;
        //改变位置使其居中
        changLeftAndTop(labelView.getWidth() / 2 - x, labelView.getHeight() / 2 - y,true);
        //更新视图
        labelView.invalidate();
    }

    //标签水平居中
    public void horizontalCenter(){
        //得到位置pixel
        float x = (this.contentRect.right + this.contentRect.left) / 2;
        //改变位置使其居中
        changLeftAndTop(labelView.getWidth() / 2 - x, 0,true);
        //更新视图
        labelView.invalidate();
    }

    //标签竖直居中
    public void verticalCenter(){
        //得到位置pixel
        float y = (this.contentRect.bottom + this.contentRect.top) / 2;
        //改变位置使其居中
        changLeftAndTop(0, labelView.getHeight()/ 2 - y,true);
        //更新视图
        labelView.invalidate();
    }


    //标签向右移动 0.1mm
    public void addLeft(){
        // 0.1 mm steps, computed from the current left edge in mm and converted back to pixels by
        // changLeft.
        changLeft(getTrueLeft() + 0.1f);
    }

    //标签向左移动0.1mm
    public void lessLeft(){
        changLeft(getTrueLeft() - 0.1f);
    }

    //标签向下移动 0.1mm
    public void addTop(){
        changTop(getTrueTop() + 0.1f);
    }

    //标签向上移动0.1mm
    public void lessTop(){
        changTop(getTrueTop() - 0.1f);
    }


    //标签左边mm位置
    public void changLeft(float mm) {
        //得到位置pixel
        mm=getTruePixel(mm);
        // The target left in pixels minus the current left gives the offset, so the move follows
        // the same edge and permission rules as dragging.
        this.changLeftAndTop(mm - this.contentRect.left, 0 ,true);
        //更新视图
        labelView.invalidate();
    }

    //标签上边mm位置
    public void changTop(float mm) {
        //得到位置pixel
        mm=getTruePixel(mm);
        this.changLeftAndTop(0, mm - this.contentRect.top ,true);
        //更新视图
        labelView.invalidate();
    }

    private float getTruePixel(float mm){
        // Pixels = proportion × 8 × mm, e.g. proportion 1 gives 8 px per mm, so 0.1 mm is 0.8 px.
        // The result passes through Util.twoDecimal, and getTrueMM applies the inverse.
        mm=labelView.getProportion() * 8 * mm;
        return Util.twoDecimal(mm);
    }

    private float getTrueMM(float pixel){
        return Util.twoDecimal(pixel / labelView.getProportion() / 8);
    }


    //标签H数值变动： 传入mm
    public void changH(float mm) {
        //转换为像素
        mm=getTruePixel(mm);
        // The difference from the current H is applied as a bottom-handle drag, so minimum,
        // permission and geometric rules apply; in geometric mode W may also change, or nothing
        // may change.
        this.notifySelectChange(0,mm - this.H);
    }
    //标签W数值变动mm
    public void lessW() {
        // 0.05 mm steps in each of the add/less size methods.
        changW(getTrueW() - 0.05f);
    }

    //标签H数值变动mm
    public void lessH() {
        changH(getTrueH() - 0.05f);
    }

    //标签W数值变动mm
    public void addW() {
        changW(getTrueW() + 0.05f);
    }

    //标签H数值变动mm
    public void addH() {
        changH(getTrueH() + 0.05f);
    }
    //标签W数值变动mm
    public void changW(float mm) {
        //转换为像素
        mm=getTruePixel(mm);
        this.notifySelectChange(mm - this.getW(),0);
    }

    //微调过程中的 获取真实的mm
    public float getTrueW(){
        return getTrueMM(this.getW());
    }

    //微调过程中的 获取真实的mm
    public float getTrueH(){
        return getTrueMM(this.getH());
    }

    // 微调过程中的 获取真实的mm
    public float getTrueLeft(){
        return getTrueMM(this.contentRect.left);
    }

    //微调过程中的 获取真实的mm
    public float getTrueTop(){
        return getTrueMM(this.contentRect.top);
    }


    //通知比例改变
    public void noticeProportionChange(){
        float nowW = this.getW();
        float nowH= this.getH();

        // changV is last/current proportion, e.g. 1 then 2 gives 0.5, so W 100 becomes 200 and top
        // and left double.
        float changV = labelView.getLastProportion() / labelView.getProportion();
        nowW/=changV;
        nowH/=changV;

        this.setW(nowW);
        // midPoint shifts inside setW and setH, but initSize recomputes it from the rescaled
        // contentRect.
        this.setH(nowH);


        this.contentRect.top/=changV;
        this.contentRect.left/=changV;

        //通过新的宽、高更改位图绘制矩形坐标
        initSize();
    }


    //通过 H W 初始化内容区域
    public void initSize(){
        //初始化位图矩阵(通过宽、高)
        initContentRectByWH();
        // Order matters: contentRect from W and H, then the outline from contentRect, then the
        // handles from the outline, then midPoint.
        initSelectRect();
        initSmallLabel(selectRect);
        initMidPoint();

    }


    //通过宽、高初始化 内容位置
    public void initContentRectByWH(){
        // Same top-left-anchored rebuild as changContentRectByWH.
        contentRect.bottom=contentRect.top+H;
        contentRect.right=contentRect.left+W;

    }


    /**
     * Subclasses apply new content to what they draw.
     */
    abstract public void changContent(String content);



    /**
     * Stores size, both rects, rotation, colour code and rotation centre, and keeps the result in
     * jsonObject.
     */
    public  JSONObject save() throws JSONException {
        JSONObject json= new JSONObject();
        json.put("W",W);
        json.put("H",H);
        json.put("contentRect", contentRect);
        json.put("selectRect", selectRect);
        json.put("rotate",rotate);
        json.put("printColor",printColor);
        json.put("rotate_x",midPoint.x);
        json.put("rotate_y",midPoint.y);
        jsonObject=json;
        return jsonObject;
    }



    //清理移动状态
    public void cancelMove() {
        // Clears the handle choice, so later handleSmallLabel calls return false until a handle is
        // chosen again.
        clickSmallLabelType = NO_ONCLICK;
    }

    public Rect getBottomRect() {
        return bottomRect;
    }

    public int getClickSmallLabelType() {
        return clickSmallLabelType;
    }

    /**
     * Returns the live rect, so changes made by the caller move the element.
     */
    public RectF getContentRect() {
        return contentRect;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public float getH() {
        return H;
    }

    public LabelView getLabelView() {
        return labelView;
    }

    public PointF getMidPoint() {
        return midPoint;
    }

    public String getName() {
        return name;
    }

    public Paint getPaint() {
        return paint;
    }

    public int getPrintColor() {
        return printColor;
    }

    public Rect getRightRect() {
        return rightRect;
    }

    public double getRotate() {
        return rotate;
    }

    public RectF getSelectRect() {
        return selectRect;
    }

    public String getText() {
        return text;
    }

    public float getW() {
        return W;
    }

    /**
     * Minimum sizes are in pixels and are checked in notifySelectChange only when shrinking.
     */
    void initMaxMinWH(){
        MIN_W=1;
        MIN_H=1;
    }

    public boolean isHasChangContentPermissions() {
        return isHasChangContentPermissions;
    }

    public boolean isHasMoveLabelPermissions() {
        return isHasMoveLabelPermissions;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowAttrColor() {
        return isShowAttrColor;
    }

    /**
     * 1 selects the right handle and 2 the bottom one, as read by handleSmallLabel.
     */
    public void setClickSmallLabelType(int clickSmallLabelType) {
        this.clickSmallLabelType = clickSmallLabelType;
    }

    /**
     * true gives aspect-locked resizing in notifySelectChange; false lets W and H follow the
     * outline freely.
     */
    public void setGeometric(boolean geometric) {
        isGeometric = geometric;
    }

    public void setHasChangContentPermissions(boolean hasChangContentPermissions) {
        isHasChangContentPermissions = hasChangContentPermissions;
    }

    public void setHasChangWHPermissions(boolean hasChangWHPermissions) {
        isHasChangWHPermissions = hasChangWHPermissions;
    }

    /**
     * Besides moving, this also blocks all resizing through notifySelectChange.
     */
    public void setHasMoveLabelPermissions(boolean hasMoveLabelPermissions) {
        isHasMoveLabelPermissions = hasMoveLabelPermissions;
    }

    public void setHasTensileButtonPermissions(boolean hasTensileButtonPermissions) {
        isHasTensileButtonPermissions = hasTensileButtonPermissions;
    }

    /**
     * Turning this off hides both handles and stops initSmallLabel from updating their positions.
     */
    public void setHasTensilePermissions(boolean hasTensilePermissions) {
        isHasTensilePermissions = hasTensilePermissions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setPositionChangLister(PositionChangLister positionChangLister) {
        this.positionChangLister = positionChangLister;
    }

    public void setPrintColor(int printColor) {
        this.printColor = printColor;
    }

    /**
     * Sets the flag without redrawing; select() and cancelSelect() also invalidate the view.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowAttrColor(boolean showAttrColor) {
        isShowAttrColor = showAttrColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWhChangLister(WHChangLister whChangLister) {
        this.whChangLister = whChangLister;
    }

}
