package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.setting.ChangePwActivity;
import kr.calnenix.youyoungmaterial2.menu.setting.SettingActivity;

import app.support.SingleClickListener;

/**
 * The settings page SettingActivity shows first: its entry opens ChangePwActivity. While shown it
 * puts the settings title into SettingActivity's toolbar, the same text SettingActivity restores
 * when going back to this page.
 */
public class FragmentFactory extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    private View changePasswordEntry;

    public FragmentFactory() {
        // Required empty public constructor
    }

    /**
     * The two values are only kept in the arguments; the page does not depend on them.
     */
    public static FragmentFactory newInstance(String param1, String param2) {
        FragmentFactory fragment = new FragmentFactory();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        changePasswordEntry = view.findViewById(R.id.setting_btn_change_password);
        changePasswordEntry.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(requireContext(), ChangePwActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof SettingActivity) {
            ((SettingActivity) getActivity()).setTitleText(getString(R.string.app_setting).toUpperCase());
        }
    }
}
