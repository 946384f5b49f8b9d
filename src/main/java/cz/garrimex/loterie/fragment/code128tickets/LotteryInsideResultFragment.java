/*
 * Shows the outcome of checking a barcode string against a remote scan service. newInstance stores
 * the string in the arguments, and onViewCreated passes it to checkTicket, which sends a GET
 * request carrying a random 18-character identifier and the string. A non-null reply is handed to
 * LotteryInsideTicketParser, and its title, win message, price, colour and branches link are
 * written into the injected views. A missing argument, a null reply or a parsing failure shows a
 * no-data alert, while a failed request shows a no-connection alert.
 */
package cz.garrimex.loterie.fragment.code128tickets;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.BranchesActivity;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.parser.LotteryInsideTicketParser;
import cz.garrimex.loterie.util.GarrimexLog;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.Random;

/**
 * Fragment used to display result of LotteryInside ticket check
 */

public class LotteryInsideResultFragment extends BaseFragment{

    public static final String TAG = LotteryInsideResultFragment.class.getSimpleName();
    @InjectView(R.id.li_win_message)
    TextView mWinMessage;
    @InjectView(R.id.li_divider)
    View mDivider;
    @InjectView(R.id.li_price)
    TextView mPrice;
    @InjectView(R.id.li_title)
    TextView mTitle;
    @InjectView(R.id.li_here_button)
    Button mButtonHere;

    private LotteryInsideTicketParser mParser;

    /**
     * The string is stored under "bytes_string", the only key onViewCreated reads back. The
     * fragment must be created this way, or getArguments returns null in onViewCreated.
     */
    public static LotteryInsideResultFragment newInstance(String responseString) {
        LotteryInsideResultFragment fragment = new LotteryInsideResultFragment();
        Bundle args = new Bundle();
        args.putString("bytes_string", responseString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the parser exists before onViewCreated can start a check.
        mParser = new LotteryInsideTicketParser(getBaseActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code128_result, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String barcodeBytes = getArguments().getString("bytes_string");

        if (barcodeBytes != null) {
            checkTicket(barcodeBytes);
        } else {
            onTicketCheckError();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * Set text to views
     */
    private void onTicketCheckSuccess(String result) {
        // The reply arrives asynchronously. If the view has been destroyed by then,
        // ButterKnife.reset has already nulled the fields, so nothing is drawn.
        if (getView() == null) {
            return;
        }
        try {
            mParser.parseBarcodeResult(result);

            mTitle.setText(mParser.getTitle());

            // The parser reports -1 when there is no message or no price, and the view then keeps
            // its layout text. Otherwise the message is used as a string resource id, and the
            // price is shown as crowns, so 50 displays as "50 Kč".
            if (mParser.getWinMessage() != -1) {
                mWinMessage.setText(mParser.getWinMessage());
            }

            int price = mParser.getPrice();
            if (price != -1) {
                mPrice.setText(String.valueOf(price) + " K\u010d");
                mPrice.setVisibility(View.VISIBLE);
            }

            mTitle.setTextColor(getResources().getColor(mParser.getTextColor()));
            mPrice.setTextColor(getResources().getColor(mParser.getTextColor()));

            mTitle.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mWinMessage.setVisibility(View.VISIBLE);
            // The button is shown on every successful parse, but it gets a click listener opening
            // BranchesActivity only when the parser enables the branches link.
            mButtonHere.setVisibility(View.VISIBLE);

            if (mParser.isBranchesLinkEnabled()) {
                mButtonHere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getBaseActivity(), BranchesActivity.class));
                    }
                });
            }


        } catch (Exception e) {
            // Any exception from parsing or from resolving a resource falls back to the no-data
            // alert.
            e.printStackTrace();
            onTicketCheckError();
        }
    }

    private void onTicketCheckError() {
        // Prevents showing the alert after the fragment has left its activity, when getActivity
        // would be null.
        if (isAdded()) {
            Crouton.makeText(getActivity(), R.string.error_no_data,
                    Style.ALERT, 5000).show();
        }
    }

    private void checkTicket(String ticketBarCodeString) {
        // cti is new for each request, and ser carries the barcode string as is, without URL
        // encoding.
        String cti = generateRandom18CharNumber();
        GarrimexRequest.sendGetStringRequest(getActivity(),
                "http://scan.lottery.example/B2B.php?cti=" + cti + "&ser=" + ticketBarCodeString, new OnRequestListener<String>() {
                    @Override
                    public void onRequestSuccess(String result) {
                        GarrimexLog.i(TAG, "result: " + result);
                        if (result != null) {
                            onTicketCheckSuccess(result);
                        } else {
                            onTicketCheckError();
                        }
                    }

                    @Override
                    public void onRequestError(String error) {
                        if (isAdded()) {
                            Crouton.makeText(getActivity(), R.string.error_no_connection,
                                    Style.ALERT, 5000).show();
                        }
                    }
                }
        );

    }

    private String generateRandom18CharNumber() {
        Random generator = new Random();
        StringBuilder randomStringBuilder = new StringBuilder();
        int randomLength = 18;
        char tempChar;
        for (int i = 0; i < randomLength; i++) {
            // Each of the 18 characters is either a digit from '0' to '9' or an uppercase letter
            // from 'A' to 'Z', chosen with equal chance.
            if (generator.nextInt(2) % 2 == 0) {
                tempChar = (char) (generator.nextInt(10) + 48);
            } else {
                tempChar = (char) (generator.nextInt(26) + 65);
            }

            randomStringBuilder.append(tempChar);
        }
        return randomStringBuilder.toString();
    }
}
