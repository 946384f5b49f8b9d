/*
 * Pages through a list of TutorialActivity.Tutorial entries. instantiateItem inflates
 * item_tutorial, fills the image, title and text from the entry at that position, adds the view to
 * the container and returns the view as the page key. destroyItem removes that view again, and
 * isViewFromObject matches by identity because the key is the view itself.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.TutorialActivity;

import java.util.List;

public class TutorialPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<TutorialActivity.Tutorial> mTutorialList;

    public TutorialPagerAdapter(Context c, List<TutorialActivity.Tutorial> tutorialList) {
        mContext = c;
        mTutorialList = tutorialList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, then added to the container explicitly before returning.
        View v = getInflater().inflate(R.layout.item_tutorial, null);
        ImageView image = ButterKnife.findById(v, R.id.tutorial_image);
        TextView title = ButterKnife.findById(v, R.id.tutorial_title);
        TextView text = ButterKnife.findById(v, R.id.tutorial_text);

        TutorialActivity.Tutorial tutorial = mTutorialList.get(position);
        image.setImageResource(tutorial.getImageRes());
        title.setText(tutorial.getTitle());
        text.setText(tutorial.getText());
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mTutorialList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // all pages are rebuilt from the list.
        return POSITION_NONE;
    }


    public LayoutInflater getInflater() {
        return (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Context getContext() {
        return mContext;
    }
}
