/*
 * Builds the common-problem list from two parallel string-array resources, one model per title,
 * each paired with the answer at the same index. The models go to a ProblemsListAdapter shown in a
 * vertical RecyclerView.
 */
package com.belnono.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnono.R;
import com.belnono.adapter.ProblemsListAdapter;
import com.belnono.model.CommonProblemModel;
import com.belnono.ui.BaseActivity;
import com.belnono.widget.layout.CommonTopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Common problems: a list of questions, each unfolding its answer when tapped.
 */
public class UseHelpOneActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_help_one);

        // Titles and answers are paired by index, so both arrays must have the same length.
        String[] titles = getResources().getStringArray(R.array.common_problem_titles);
        String[] contents = getResources().getStringArray(R.array.common_problem_contents);
        List<CommonProblemModel> models = new ArrayList<>();
        // The loop runs over titles only. A contents array shorter than titles throws
        // ArrayIndexOutOfBoundsException, and extra answers in a longer one are ignored. For
        // example, 5 titles and 4 answers fail at i = 4.
        for (int i = 0; i < titles.length; i++) {
            models.add(new CommonProblemModel(titles[i], contents[i]));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with the RecyclerView itself, attached, and only then given its
        // data.
        ProblemsListAdapter adapter = new ProblemsListAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setDatas(models);
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.common_problem));
        commonTopBar.setUpNavigateMode();
    }
}
