/*
 * Shows a numbered list of question-and-answer entries. Tapping a title expands its answer and
 * collapses the entry that was open before, so at most one entry stays expanded. The open entry is
 * tracked only as an adapter position in selectedItem, with -1 meaning none. onBindViewHolder
 * restores that state on every bound row without animation, while the click handler animates the
 * rows on screen. The theme value is read once from the application object at construction and
 * picks the title colours in both places.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.CommonProblemModel;
import com.belnono.widget.layout.ExpandableLayout;

import java.util.List;

public class ProblemsListAdapter extends RecyclerView.Adapter<ProblemsListAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; getItemCount treats null as an empty list.
     */
    private List<CommonProblemModel> datas;
    /**
     * Adapter position of the expanded row, or -1. setDatas does not reset it, so a new list keeps
     * the same position open.
     */
    private int selectedItem = -1;
    /**
     * Kept so that a click can look up the holder of the previously expanded row.
     */
    private RecyclerView recyclerView;
    private final int themeType;

    public ProblemsListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        themeType = AppApplication.getInstance().themeType;
    }

    public void setDatas(List<CommonProblemModel> models) {
        this.datas = models;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_common_problem_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CommonProblemModel commonProblemModel = datas.get(position);

        // Numeric addition runs before string concatenation, so position 2 with title "Reset"
        // shows "3.Reset".
        holder.tv_title.setText(position + 1 + "." + commonProblemModel.getTitle());
        holder.tv_content.setText(commonProblemModel.getContent());

        final boolean isSelected = position == selectedItem;
        // No animation here, so a recycled view snaps to the state of the row it now shows.
        holder.expandableLayout.setExpanded(isSelected, false);
        // Selected titles get theme_color for theme 0, theme_color_night for 1 and theme_color_red
        // otherwise. Unselected titles use textColor4_night only for theme 1, since the condition
        // reduces to themeType != 1.
        holder.tv_title.setTextColor(holder.itemView.getContext().getResources().getColor(isSelected
                ? (themeType == 0 ? R.color.theme_color : themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red)
                : (themeType == 0 || themeType != 1 ? R.color.textColor4 : R.color.textColor4_night)));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        TextView tv_content;
        ExpandableLayout expandableLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandableLayout);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);

            tv_title.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_title:
                    // This is null when selectedItem is -1 or that row is not laid out; such a row
                    // is put right later by onBindViewHolder.
                    MyViewHolder viewHolder = (MyViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
                    if (viewHolder != null) {
                        viewHolder.expandableLayout.collapse();
                        viewHolder.tv_title.setTextColor(view.getContext().getResources().getColor(themeType == 0 || themeType != 1 ? R.color.textColor4 : R.color.textColor4_night));
                    }
                    int position = getAdapterPosition();
                    // If the open row is tapped again, it was already collapsed above, so only the
                    // selection is cleared. Example: row 2 is open and row 5 is tapped, so row 2
                    // collapses, row 5 expands and selectedItem becomes 5.
                    if (position == selectedItem) {
                        selectedItem = -1;
                    } else {
                        expandableLayout.expand();
                        tv_title.setTextColor(view.getContext().getResources().getColor(themeType == 0 ? R.color.theme_color : themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red));
                        selectedItem = position;
                    }
                    break;
            }
        }
    }
}
