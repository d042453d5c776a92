/*
 * Shows the stress help page: it sets the title, recolors parts of the tip and proposal texts that
 * the layout already holds, and passes a stress number from the hosting activity's intent to
 * StressDesView. The recoloring reads each TextView's current text and replaces it with a styled
 * copy, so running it twice applies the span again to the same range.
 */
package cn.selnorex.iting.ui.fragment.sport;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.view.StressDesView;

public class StressFaqFragment extends AppBaseFragment{

    final String TAG = "StressFaqFragment";
    @BindView(R.id.sdv_stress)
    StressDesView mSdvStress;
    @BindView(R.id.tx_relax_stress_tip)
    TextView mTxRelaxTip;
    @BindView(R.id.tx_normal_stress_tip)
    TextView mTxNormalTip;
    @BindView(R.id.tx_medium_stress_tip)
    TextView mTxMediumTip;
    @BindView(R.id.tx_medium_proposal)
    TextView mTxMediumProposal;
    @BindView(R.id.tx_high_stress_tip)
    TextView mTxHighTip;
    @BindView(R.id.tx_high_proposal)
    TextView mTxHighProposal;

    public StressFaqFragment() {
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_stress_faq;
    }

    @Override
    public void initView()
    {
        showBackIcon();
        setTitle(R.string.what_is_stress, false);
        updateTip();
    }

    /**
     * Each level's tip gets its own stress color on the part in parentheses, and both proposals
     * get white after the first comma.
     */
    private void updateTip(){
        updateTipStyle(mTxRelaxTip,ContextCompat.getColor(getActivity(), R.color.colorStressRelax));
        updateTipStyle(mTxNormalTip,ContextCompat.getColor(getActivity(), R.color.colorStressNormal));
        updateTipStyle(mTxMediumTip,ContextCompat.getColor(getActivity(), R.color.colorStressMedium));
        updateTipStyle(mTxHighTip,ContextCompat.getColor(getActivity(), R.color.colorStressHigh));
        updateProposalStyle(mTxMediumProposal,ContextCompat.getColor(getActivity(), R.color.white));
        updateProposalStyle(mTxHighProposal,ContextCompat.getColor(getActivity(), R.color.white));

    }

    // colors the text between the parentheses
    private void updateTipStyle(TextView textView, int color){
        // Both indexes come from the first '(' and the first ')'; for "ab (cd)" start is 4 and end
        // is 6, which colors "cd". Without '(' the span starts at 0, and without ')' the end is
        // -1, which makes setSpan throw.
        String tipString = textView.getText().toString();
        int start = tipString.indexOf("(") + 1;
        int end = tipString.indexOf(")");

        SpannableString spannableString = new SpannableString(tipString);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableString);
    }

    // colors the text after the first comma
    private void updateProposalStyle(TextView textView, int color){
        String tipString = textView.getText().toString();
        // indexOf returns -1 when there is no ASCII comma, so start becomes 0 and the whole text
        // is colored; for "ab,cd" start is 3, which colors "cd".
        int start = tipString.indexOf(",") + 1;

        SpannableString spannableString = new SpannableString(tipString);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, start, tipString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableString);
    }

    @Override
    public void initData()
    {
        // Reads "chart_stress_data" from the launching intent and falls back to 0 when the extra
        // is absent.
        int stress =  getActivity().getIntent().getIntExtra("chart_stress_data", 0);
        mSdvStress.setStressNum(stress);

    }

    @Override
    public void initEvent()
    {
    }

    @Override
    public void clickView(View view)
    {

    }
}
