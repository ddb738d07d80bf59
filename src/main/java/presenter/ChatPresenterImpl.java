/*
 * Loads the chats of one package from the Room store on the io scheduler and hands them to the
 * view on the main thread. loadChats must come first, because refresh uses the context it stores.
 * Each query's subscription joins a CompositeDisposable, so clear cancels loads still pending.
 */
package presenter;

import android.content.Context;

import contract.ChatPresenter;
import contract.ChatView;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import storage.StorageHelper;

public class ChatPresenterImpl implements ChatPresenter {
    private final ChatView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Context context;

    public ChatPresenterImpl(ChatView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadChats(Context context, String pack) {
        // The application context is kept rather than the caller's, so no activity is held while a
        // load runs in the background.
        this.context = context.getApplicationContext();
        refresh(pack);
    }

    @Override
    public void refresh(String pack) {
        StorageHelper store = StorageHelper.getInstance(context);
        // A query error goes to onEmpty, so the view cannot tell a failed load from a package with
        // no chats.
        disposables.add(Single.fromCallable(() -> store.chatDao().getChats(pack))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showChats, error -> view.onEmpty()));
    }

    @Override
    public void clear() {
        // clear, unlike dispose, leaves the container usable, so refresh can add new loads after
        // it.
        disposables.clear();
    }
}
