/*
 * Pages through a list of instructions, each page showing two titles and two texts.
 * instantiateItem inflates a page, fills it from the instruction at that position, adds it to the
 * container and returns the view itself as the page key. destroyItem removes that view, and
 * isViewFromObject matches by identity. getItemPosition always answers POSITION_NONE, so the pager
 * rebuilds every page on a data-set change.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.InstructionActivity;
import cz.garrimex.loterie.R;

import java.util.List;

public class InstructionAdapter extends PagerAdapter {

    private List<InstructionActivity.Instruction> mInstructionList;
    private Context mContext;

    public InstructionAdapter(Context c, List<InstructionActivity.Instruction> instructionList) {
        mContext = c;
        mInstructionList = instructionList;
    }

    /**
     * Every call inflates a new view; nothing is cached or reused between pages.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = getInflater().inflate(R.layout.item_instruction, null);
        TextView title = ButterKnife.findById(v, R.id.instr_title_1);
        TextView title2 = ButterKnife.findById(v, R.id.instr_title_2);
        TextView text = ButterKnife.findById(v, R.id.instr_text_1);
        TextView text2 = ButterKnife.findById(v, R.id.instr_text_2);

        InstructionActivity.Instruction instruction = mInstructionList.get(position);
        title.setText(instruction.getTitle1());
        title2.setText(instruction.getTitle2());
        text.setText(instruction.getText1());
        text2.setText(instruction.getText2());
        container.addView(v);
        return v;
    }

    /**
     * Relies on the object being the page view, as returned by instantiateItem.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mInstructionList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Reporting every page as gone makes the pager destroy and re-create them after a data change,
     * so updated instruction text is shown.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Fetches the inflater from the stored context on each call rather than keeping it.
     */
    public LayoutInflater getInflater() {
        return (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public Context getContext() {
        return mContext;
    }
}
