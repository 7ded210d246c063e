/*
 * Injects custom views from the app component: TipView gets the tips repository and PollView the
 * engagement sender, each from one provider get call. perform and inject set nothing.
 */
package app.injection;

import com.brilaro.student.ui.view.PollView;
import com.brilaro.student.views.TipView;

public final class ViewInjector  extends  WidgetBase {
    public final AppComponent appComponent;

    public ViewInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void perform() {

    }

    @Override
    public final void bindTipView(TipView view) {
        view.tipsRepository = appComponent.tipsRepositoryProvider.get();
    }

    @Override
    public final void inject() {

    }

    @Override
    public final void registerPollView(PollView view) {
        view.engagementTrackUseCase = appComponent.engagementSenderProvider.get();
    }
}
