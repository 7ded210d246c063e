/*
 * Tab selection handler for the setup screen. It first shows the status bars, then maps the URL
 * tab to updateLoadingState(true) and the custom tab to updateLoadingState(false).
 */
package app.login.async;

import android.view.View;

import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.student.ui.view.TabView;
import com.brilaro.students.R;

import app.log.Logger2;
import app.ui.util.SystemBarUtils;

public final class TabClickListener implements TabView.OnViewSelectListener {
    public final SetupFragment fragment;

    public TabClickListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewSelected(View view) {
        SystemBarUtils.showStatusBarsForFragment(fragment);
        int id = view.getId();
        switch(id){
            case R.id.configuration_url:{
                fragment.updateLoadingState(true);
                break;
            }
            case R.id.configuration_custom:{
                fragment.updateLoadingState(false);
                break;
            }
            // Any other view id is logged as an IllegalStateException rather than thrown, so
            // selecting an unknown tab leaves the loading state unchanged.
            default:{
                Logger2.e(new IllegalStateException("Cannot find a case for '" + view + "'"));
            }
        }
    }
}
