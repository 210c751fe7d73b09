/*
 * Clears stored history rows for one id when run as an RxJava action, taking the id from the view
 * model's auth manager and picking the DAO delete by a stored main_account flag.
 */
package app.callbacks;

import com.calmenix.makkitvseries.ui.viewmodels.MoviesListViewModel;

import repositories.CommentRepository;
import io.reactivex.rxjava3.functions.Action;

public final class MoviesRefreshTask implements Action {
    public final MoviesListViewModel viewModel;
    public final boolean secondar;

    public MoviesRefreshTask(MoviesListViewModel moviesListViewModel, boolean secondary) {
        this.viewModel = moviesListViewModel;
        this.secondar = secondary;
    }

    @Override
    public final void run() {
        // secondar true uses the profile id and false the session id; both are read when run()
        // executes.
        int dataType = secondar ? this.viewModel.authManager.getProfile().getId() : this.viewModel.authManager.getSession().getId();

        CommentRepository repository = this.viewModel.repository;

        if (!repository.preferences.getBoolean("main_account", false)) {
            repository.historyDao.deleteAll(dataType);
        } else {
            repository.historyDao.deleteAllForMainAccount(dataType);
        }
    }
}
