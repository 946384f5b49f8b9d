/*
 * Shows the mood screen inside GeneratorActivity: the view is inflated, its smiley images are
 * bound through ButterKnife, and a tap on any of the three faces asks the host activity to
 * generate numbers. All three handlers make the same call, so which face is tapped does not change
 * the result.
 */
package cz.garrimex.loterie.fragment.generator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.garrimex.loterie.GeneratorActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.base.BaseFragment;

public class GeneratorMoodFragment extends BaseFragment {

	public GeneratorMoodFragment() {
		super();
	}

	public static GeneratorMoodFragment newInstance() {
		GeneratorMoodFragment f = new GeneratorMoodFragment();

		Bundle args = new Bundle();

		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		// generator
		View v = inflater.inflate(R.layout.fragment_generator_mood, null);
		ButterKnife.inject(this, v);

		return v;
	}

	/**
	 * Casts the host activity, so the fragment must be attached to a GeneratorActivity when a face
	 * is tapped.
	 */
	@OnClick(R.id.gen_smiley_green_img)
	public void greenSmileyClicked() {
		((GeneratorActivity) getActivity()).generateNumbers();
	}

	@OnClick(R.id.gen_smiley_red_img)
	public void redSmileyClicked() {
		((GeneratorActivity) getActivity()).generateNumbers();
	}

	@OnClick(R.id.gen_smiley_orange_img)
	public void orangeSmileyClicked() {
		((GeneratorActivity) getActivity()).generateNumbers();
	}
}
