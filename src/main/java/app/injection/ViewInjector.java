package app.injection;

import com.brilaro.student.ui.view.PollView;
import com.brilaro.student.views.TipView;

public final class ViewInjector  extends  WidgetBase {
    public final AppComponent appComponent;

    public ViewInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * There is nothing to inject for this target, so the method is left empty.
     */
    @Override
    public final void injectWidgetView() {

    }

    @Override
    public final void injectTipView(TipView view) {
        // The tips store comes from the app component's provider.
        view.tipsStore = appComponent.tipsStoreProvider.get();
    }

    @Override
    public final void injectExtraView() {

    }

    @Override
    public final void injectPollView(PollView view) {
        // The poll presenter is the same source the fragments use.
        view.pollPresenter = appComponent.pollPresenter();
    }
}
