package app.support;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to one page of a list page: the page's items are appended (an empty page says there
 * is no more), a server error shows its message and a network failure the network message. Each
 * answer ends with finished(); an answer that is no longer current is dropped.
 */
public abstract class PageCallback<T> implements Callback<List<T>> {

    private final Fragment fragment;

    protected PageCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * False once the fragment has left its activity. A page the pager only detached keeps its
     * activity and still takes the answer, so its loading state ends.
     */
    protected boolean isCurrent(Call<List<T>> call) {
        return fragment.getContext() != null;
    }

    protected abstract void addItems(List<T> items);

    protected abstract void finished();

    @Override
    public void onResponse(Call<List<T>> call, Response<List<T>> response) {
        if (!isCurrent(call)) {
            return;
        }
        if (response.isSuccessful()) {
            List<T> items = response.body();
            if (items != null) {
                addItems(items);
                if (items.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), R.string.toast_msg_items_more_info, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            try {
                // A missing error body or status lands in the catch and shows the general message.
                ErrorModel error = ErrorParser.parseError(fragment.requireContext(), response);
                Toast.makeText(fragment.requireContext(), error.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                Toast.makeText(fragment.requireContext(), R.string.toast_msg_error_general, Toast.LENGTH_SHORT).show();
            }
        }
        finished();
    }

    @Override
    public void onFailure(Call<List<T>> call, Throwable t) {
        if (!isCurrent(call)) {
            return;
        }
        Toast.makeText(fragment.requireContext(), R.string.toast_msg_network_general, Toast.LENGTH_SHORT).show();
        finished();
    }
}
