/*
 * Lists saved label templates in a RecyclerView, one row per TempTranModel in the caller's list.
 * Each row shows either a preview bitmap decoded from the model's stored string or a live
 * LabelView rebuilt from the model's text, with the name and size under it. A delete mode flag
 * shows or hides the delete and select icons. The adapter only reads model state; row taps, long
 * presses, delete and select taps go to the ItemOnClickLister with the position, and the caller
 * changes the data and calls notify.
 */
package com.teldelor.labelrange.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.manager.ImageManager;
import com.teldelor.labelrange.edit.model.TempTranModel;

import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {
    /**
     * Held by reference, not copied, so the caller's later changes to this list show up once a
     * notify method is called.
     */
    private List<TempTranModel> dates;
    private Context context;

    private boolean isShowDelete =false;
    private ItemOnClickLister itemOnClickLister;

    public TemplateAdapter(Context context, List<TempTranModel> dates) {
        this.context = context;
        this.dates = dates;
    }

    /**
     * Only stores the flag, so rows already on screen keep their icons until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    /**
     * The listener is optional; each click handler checks it for null and ignores the tap when
     * none is set.
     */
    public void setItemOnClickLister(ItemOnClickLister itemOnClickLister){
        this.itemOnClickLister =itemOnClickLister;
    }

    @NonNull
    @Override
    public TemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new TemplateHolder(LayoutInflater.from(context).inflate(R.layout.template_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateHolder holder, final int position) {

        // Visibility of the delete and select icons follows the current delete mode on every bind.
        if(!isShowDelete){
            holder.iv_label_delete.setVisibility(View.GONE);
            holder.iv_label_select.setVisibility(View.GONE);
        }else{
            holder.iv_label_delete.setVisibility(View.VISIBLE);
            holder.iv_label_select.setVisibility(View.VISIBLE);
        }


        // The model's text is only used in the LabelView branch below, when no preview string is
        // stored.
        TempTranModel model = dates.get(position);
        String text = model.getText();
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOnClickLister!=null){
                    itemOnClickLister.onClick(position,holder.iv_label_select);
                }
            }
        });
        // Returning true consumes the long press, so the root's click listener does not also fire
        // when the finger lifts.
        holder.root.setOnLongClickListener(view -> {
            if(itemOnClickLister!=null){
                itemOnClickLister.onLongClick(position,holder.iv_label_select);
            }
            return true;
        });

        // With a stored preview the decoded bitmap is shown and the caption comes from the model,
        // for example name "A", width 40, height 30 gives "A(40×30)". Without one the LabelView
        // loads the stored text with operation permission set to false, and fills in the caption
        // through the name callback using the view's own label width and height.
        if(model.getLabelViewBack()!=null){
            holder.iv_labelviewBack.setImageBitmap(ImageManager.getInstance().string2Bitmap(model.getLabelViewBack()));
            holder.tv_label_name.setText(model.getName()+"("+model.getWidth()+"×"+model.getHeight()+")");
            holder.label_view.setVisibility(View.GONE);
            holder.iv_labelviewBack.setVisibility(View.VISIBLE);

        } else {
            holder.label_view.getStorageLabel(text);
            holder.label_view.setOperationPermission(false);
            holder.label_view.setLabelNameChangeLister(new LabelView.LabelNameChangeLister() {
                @Override
                public void changName(String labelName) {
                    holder.tv_label_name.setText(labelName+"("+holder.label_view.getLabelWidth()+"×"+holder.label_view.getLabelHeight()+")");
                }
            });
            holder.label_view.setVisibility(View.VISIBLE);
            holder.iv_labelviewBack.setVisibility(View.GONE);
        }
        // Set on every bind, so a row bound again after the model's selection changes shows the
        // matching icon.
        if(model.isSelect()){
            holder.iv_label_select.setImageResource(R.mipmap.button_select);
        }else{
            holder.iv_label_select.setImageResource(R.mipmap.button_no_select);
        }

        // Delete and select taps are reported apart from the row tap; each passes the select icon
        // so the listener can change its image at once.
        holder.iv_label_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOnClickLister!=null){
                    itemOnClickLister.onClickDelete(position,holder.iv_label_select);
                }
            }
        });

        holder.iv_label_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(itemOnClickLister!=null){
                    itemOnClickLister.onClickSelect(position,holder.iv_label_select);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder goes back into the pool only for the
        // same position and never shows another template's row.
        return position;
    }

    /**
     * Looks up the row's child views once when the holder is built; binding then sets them through
     * these fields.
     */
    class TemplateHolder extends RecyclerView.ViewHolder {

        View root;
        LabelView label_view;
        ImageView iv_labelviewBack;
        int width;
        int height;
        TextView tv_label_name;

        ImageView iv_label_delete;
        ImageView iv_label_select;


        public TemplateHolder(View itemView) {
            super(itemView);
            root =itemView.findViewById(R.id.root);
            iv_labelviewBack = (ImageView) itemView.findViewById(R.id.label_view_back);
            label_view = (LabelView) itemView.findViewById(R.id.label_view);
            tv_label_name = (TextView) itemView.findViewById(R.id.tv_label_name);

            iv_label_delete = (ImageView) itemView.findViewById(R.id.iv_label_delete);
            iv_label_select = (ImageView) itemView.findViewById(R.id.iv_label_select);
        }


    }

    /**
     * Every callback gets the bound position and that row's select icon.
     */
    public interface ItemOnClickLister{
        //点击
        public void onClick(int position, ImageView button);
        //删除
        public void onClickDelete(int position, ImageView button);
        //选择
        public void onClickSelect(int position,  ImageView button);
        //长按
        public void onLongClick(int position,  ImageView button);
    }
}
