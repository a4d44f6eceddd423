package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.CreateLiveTaskForm;
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult;
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult;
import com.elrinix.app.podcast.model.json.EditPdcBean;
import com.elrinix.app.podcast.model.json.StartLiveShowResult;
import com.elrinix.app.podcast.model.LatestCoHostResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View model of creating a live task or a group recording, shared by the fragments of the create
 * flow (scoped to their parent): the task form from the server, title, notice, category, privacy,
 * start time, the create result, and the co-host invite step after it. Callers read some values
 * under two names: the form as formLiveData, taskFormResult or liveInfo; the start time as
 * startTime or startDate; the category index as selectedCategoryIndex or selectedCateIndex; the
 * create result as createResultLiveData, createResult or liveTaskData; the title as title, or as
 * searchText or inputText (the group recording form's two-way bound title field).
 */
public final class LiveRoomViewModel extends AndroidViewModelBase {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = DATE_FORMAT;

    public final LazyValue<LiveShowRepository> liveShowRepository = new LazyValue<>(LiveShowRepository::new);
    public final LazyValue<LiveShowRepository> liveShowData = liveShowRepository;
    public final LazyValue<AccountRepository> accountRepository = new LazyValue<>(AccountRepository::new);
    public final LazyValue<LiveRecordingApi> apiHolder = new LazyValue<>(new ComponentFactory2(this, 2));

    public final MutableLiveData<CreateLiveTaskFormResult> formLiveData = new MutableLiveData<>();
    public final MutableLiveData<CreateLiveTaskFormResult> taskFormResult = formLiveData;
    public final MutableLiveData<CreateLiveTaskFormResult> liveInfo = formLiveData;
    public final MutableLiveData<String> title = new MutableLiveData<>("");
    public final MutableLiveData<String> notice = new MutableLiveData<>("");
    public final ArrayList<String> categories = new ArrayList<>();
    public final ArrayList<String> categoryList = categories;
    public final MutableLiveData<Integer> selectedCategoryIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> selectedCateIndex = selectedCategoryIndex;
    /** 0 public, 1 unlisted (the labels in options). */
    public final MutableLiveData<Integer> privacyType = new MutableLiveData<>(0);
    /** The privacy labels: public, unlisted. */
    public final LazyValue<String[]> options = new LazyValue<>(new SwitchFunction(this, 20));
    public final MutableLiveData<Calendar> startTime = new MutableLiveData<>(Calendar.getInstance());
    public final MutableLiveData<Calendar> startDate = startTime;
    /** The start time as text. */
    public final LiveData<String> startTimeText = Transformations.map(startTime, new ResultDispatcher2(6));
    /** "Start now" or "scheduled", from the start time. */
    public final LiveData<String> actionText = Transformations.map(startTime, new LiveCreateCallback(this, 4));
    /** Whether the group recording can be created: a title is typed. */
    public final LiveData<Boolean> canCreate = Transformations.map(title, new ResultDispatcher2(5));
    /** The hint under the create form, from the title and the category. */
    public final MediatorLiveData<String> hint = new MediatorLiveData<>();
    /** The title line of the form: the typed title, else a prompt. */
    public final MediatorLiveData<String> titleLabel = new MediatorLiveData<>();
    /** Whether the create form can be submitted. */
    public final MediatorLiveData<Boolean> submitEnabled = new MediatorLiveData<>();

    public final MutableLiveData<CommonBean> createResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<CommonBean> createResult = createResultLiveData;
    public final MutableLiveData<CommonBean> liveTaskData = createResultLiveData;
    /** The create result under CreateLiveFragment's name, which CreateLiveTaskCallback 1 observes. */
    public final MutableLiveData<CommonBean> pickLogoRequest = createResultLiveData;
    public final MutableLiveData<Boolean> saving = getLoadingState();
    public final MutableLiveData<Boolean> liveStarted = new MutableLiveData<>(false);

    // The co-host invite step.
    /** The result of starting the created live. */
    public final MutableLiveData<StartLiveShowResult> liveData = new MutableLiveData<>();
    public final MutableLiveData<LatestCoHostResult> latestCoHostResult = new MutableLiveData<>();
    public final MutableLiveData<String> searchText = title;
    public final MutableLiveData<String> inputText = searchText;
    public final ArrayList<Object> items = new ArrayList<>();
    /** Set when the create flow (its dialog) should close. */
    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    // The create-live-task screen (CreateLiveTaskActivity) reads the form, the create result and
    // the start result under these names; schedule is its start-now/scheduled switch.
    public final MutableLiveData<CreateLiveTaskFormResult> formResult = formLiveData;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final MutableLiveData<CreateLiveTaskResult> createTaskResult = (MutableLiveData) createResultLiveData;
    public final MutableLiveData<StartLiveShowResult> startLiveShowResult = liveData;
    public final MutableLiveData<Boolean> schedule = new MutableLiveData<>();

    public LiveRoomViewModel(Application application) {
        super(application);
        hint.addSource(title, new LiveSetupValidator(this, hint, 0)::invoke);
        hint.addSource(selectedCategoryIndex, new LiveSetupValidator(this, hint, 1)::invoke);
        titleLabel.addSource(title, new LiveSetupValidator(this, titleLabel, 2)::invoke);
        titleLabel.addSource(selectedCategoryIndex, new LiveSetupValidator(this, titleLabel, 3)::invoke);
        submitEnabled.addSource(title, new LiveSetupValidator(this, submitEnabled, 4)::invoke);
        submitEnabled.addSource(selectedCategoryIndex, new LiveSetupValidator(this, submitEnabled, 5)::invoke);
        loadForm();
    }

    public String getString(int resId) {
        return getApplication().getString(resId);
    }

    public CharSequence getText(int resId) {
        return getApplication().getText(resId);
    }

    public MutableLiveData<Boolean> getLoading() {
        return getLoadingState();
    }

    public MutableLiveData<Boolean> loading() {
        return getLoadingState();
    }

    public void setLoading(boolean loading) {
        showLoading(loading);
    }

    /** Whether the created task is scheduled (isGroup): the invite page's done then lists it rather than starting it. */
    public boolean isReady() {
        return isGroup();
    }

    public void dismissLoadingDialog() {
        showLoading(false);
    }

    /** Whether the start time is later than now, so the recording is scheduled rather than started. */
    public boolean isGroup() {
        Calendar calendar = startTime.getValue();
        return calendar != null && calendar.getTimeInMillis() > System.currentTimeMillis() + 59000;
    }

    public void updateDate(int dayOfMonth, int month, int year) {
        Calendar calendar = (Calendar) startTime.getValue().clone();
        calendar.set(year, month, dayOfMonth);
        startTime.setValue(calendar);
    }

    public void setTime(int hourOfDay, int minute) {
        Calendar calendar = (Calendar) startTime.getValue().clone();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        startTime.setValue(calendar);
    }

    /** Loads the create-task form: its defaults, and the categories (index 0 is "none"). */
    public void loadForm() {
        showLoading(true);
        Observable<CreateLiveTaskFormResult> request = Observable.fromCallable(
                () -> ApiClient.getService().reqCreateLiveTaskForm().execute().body());
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onForm, new ListenerDispatcher2(this, 7)));
    }

    private void onForm(CreateLiveTaskFormResult form) {
        showLoading(false);
        if (form == null || form.getError() != null) {
            getErrorLiveData().setValue(form == null ? null : form.getError());
            return;
        }
        categories.clear();
        categories.add("");
        Map<String, Map<String, String>> list = form.getCategoryList();
        if (list != null) {
            for (Map.Entry<String, Map<String, String>> entry : list.entrySet()) {
                String name = entry.getValue() != null ? entry.getValue().get("name") : null;
                categories.add(name != null ? name : entry.getKey());
            }
        }
        if (form.getDefaults() != null) {
            title.setValue(form.getDefaults().getTitle());
            notice.setValue(form.getDefaults().getNotice());
        }
        formLiveData.setValue(form);
    }

    /** A running live service may hold a live of this user: the form is asked again (its is_live). */
    public void onLiveServiceConnected() {
        loadForm();
    }

    public int getSelectedCategory() {
        Integer index = selectedCategoryIndex.getValue();
        return index != null ? index : 0;
    }

    /** Handed to the category menu with the names: true for the chosen category. */
    public boolean[] getCategoryStates() {
        boolean[] states = new boolean[categories.size()];
        if (getSelectedCategory() < states.length) states[getSelectedCategory()] = true;
        return states;
    }

    public void selectCategory(int position) {
        selectedCategoryIndex.setValue(position);
    }

    /**
     * Sends the form's defaults (as the screen edited them) as a new task; privateInfo is "yes" for
     * an unlisted live, startTime the chosen start in seconds. A live started now keeps loading
     * until startLive answers.
     */
    public void createLiveTask(String privateInfo, int startTime) {
        CreateLiveTaskFormResult form = formLiveData.getValue();
        CreateLiveTaskForm d = form != null ? form.getDefaults() : null;
        if (d == null) return;
        showLoading(true);
        Observable<CreateLiveTaskResult> request = Observable.fromCallable(() -> ApiClient.getService().reqCreateLiveTask(d.getTitle(),
                d.getLogo(), d.getNotice(), d.getCategory(), d.getExplicit(), d.getDuration(), privateInfo, startTime, d.getSchedule()).execute().body());
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getError() != null || result.getChannelId() == null) showLoading(false);
                    createResultLiveData.setValue(result);
                }, new ListenerDispatcher2(this, 7)));
    }

    public void startLiveShow() {
        startLive();
    }

    /** Uploads the picked logo with the server's upload form and keeps its address as the form's logo. */
    public void uploadLogo(String fileName, long fileSize, String filePath) {
        showLoading(true);
        Observable<String> request = Observable.fromCallable(() -> {
            EditPdcBean upload = ApiClient.getService().requestFormDataSync(fileName, fileSize).execute().body();
            String reply = upload == null || upload.getForm_data() == null ? null : FileUploader.upload(upload.getForm_data(), filePath);
            if (reply == null) return null;
            java.util.regex.Matcher bucket = java.util.regex.Pattern.compile("<Bucket>(.*)</Bucket>").matcher(reply);
            java.util.regex.Matcher key = java.util.regex.Pattern.compile("<Key>(.*)</Key>").matcher(reply);
            java.util.HashMap<String, String> stored = ApiClient.getService().reqLiveLogoUploadify(bucket.find() ? bucket.group(1) : null,
                    key.find() ? key.group(1) : null).execute().body();
            return stored != null ? stored.get("fileurl") : null;
        });
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    CreateLiveTaskFormResult form = formLiveData.getValue();
                    if (url != null && form != null && form.getDefaults() != null) form.getDefaults().setLogo(url);
                    showLoading(false);
                }, new ListenerDispatcher2(this, 7)));
    }

    /** Starts the created live task; the result goes to liveData. */
    public void startLive() {
        CommonBean created = createResultLiveData.getValue();
        if (!(created instanceof com.elrinix.app.podcast.model.json.CreateLiveTaskResult)) {
            return;
        }
        com.elrinix.app.podcast.model.json.CreateLiveTaskResult task =
                (com.elrinix.app.podcast.model.json.CreateLiveTaskResult) created;
        showLoading(true);
        Observable<StartLiveShowResult> request = Observable.fromCallable(
                () -> LiveShowRepository.startLiveShow(task.getChannelId(), task.getLiveTaskId()));
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showLoading(false);
                    liveData.setValue(result);
                }, new ListenerDispatcher2(this, 7)));
    }
}
