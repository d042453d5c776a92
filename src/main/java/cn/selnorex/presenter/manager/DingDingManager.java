/*
 * Keeps a local LitePal copy of DingDing departments and users fetched through DingDingRepository,
 * and answers phone-number lookups against the stored users. Each fetch deletes the table,
 * converts the response rows to DB models with a Gson round trip, and saves them in batches of 200
 * on an IO thread. A user fetch records its time in SharedPreferenceService, and isNeedUpdate
 * compares that time against a seven-day cycle to decide whether startUpdate should run. The
 * contact-query listener built in the constructor turns a phone number into a name-position label
 * for ContactManager.
 */
package cn.selnorex.presenter.manager;

import android.text.TextUtils;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.dingding.DingDingDeptDB;
import cn.selnorex.db.mode.dingding.DingDingUserDB;
import cn.selnorex.messagepush.manager.ContactManager;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.repository.DingDingRepository;
import cn.selnorex.server.mode.dingding.GetDeptListResponse;
import cn.selnorex.server.mode.dingding.GetUserListResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.litepal.LitePal;

public class DingDingManager {
    private DingDingRepository repository;
    private ContactManager.OnContactQueryListener mContactQueryListener;

    public DingDingManager(AppContext context) {
        this.repository = new DingDingRepository(context);
        initContactQueryListener();
    }

    private void initContactQueryListener() {
        // Returns "name-position" for the first user whose mobile or tel matches. It returns an
        // empty string when none match or the address is empty, since the lookup then gives null.
        mContactQueryListener = address -> {
            List<DingDingUserDB> dingDingUserDBS = getDingDingUserByPhone(address);
            StringBuilder humanReadableBuilder = new StringBuilder();
            if (dingDingUserDBS != null && dingDingUserDBS.size() > 0) {
                DingDingUserDB dingDingUserDB = dingDingUserDBS.get(0);
                humanReadableBuilder.append(dingDingUserDB.getName());
                humanReadableBuilder.append("-");
                humanReadableBuilder.append(dingDingUserDB.getPosition());
            }
            return humanReadableBuilder.toString();
        };
    }

    public List<DingDingUserDB> getDingDingUserByPhone(String address) {
        if (TextUtils.isEmpty(address)) return null;
        // Spaces are stripped before matching, so "123 456" is looked up as "123456".
        address = address.replaceAll(" ", "");
        // Both columns are compared for exact equality with the cleaned address.
        List<DingDingUserDB> result = LitePal.where("mobile = ? or tel = ?", address, address).find(DingDingUserDB.class);
        return result;
    }

    public ContactManager.OnContactQueryListener getContactQueryListener() {
        return mContactQueryListener;
    }

    public void getDingDingDeptList() {
        repository.getDingDingDeptList(new BaseDataListener<GetDeptListResponse>() {
            @Override
            public void onNext(GetDeptListResponse response) {
                super.onNext(response);
                // The old departments are deleted on the callback thread before the response is
                // checked, so a null response or null rows leaves the table empty.
                LitePal.deleteAll(DingDingDeptDB.class);
                if (response != null && response.getRows() != null) {
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                            Gson gson = new Gson();
                            // Serializing the rows to JSON and parsing them back copies the server
                            // models into DingDingDeptDB objects by field name.
                            List<DingDingDeptDB> dingDingDeptDBList = gson.fromJson(gson.toJson(response.getRows()), new TypeToken<List<DingDingDeptDB>>() {
                            }.getType());
                            boolean b = true;
                            if (dingDingDeptDBList == null || dingDingDeptDBList.size() == 0) {
                                e.onNext(b);
                            } else {
                                //分批保存，每批200条
                                int length = dingDingDeptDBList.size();
                                // Saves 200 rows per pass. With 450 rows it saves 200, then 200,
                                // and the last 50 go through the else branch, which ends the loop.
                                while (length > 0) {
                                    if (dingDingDeptDBList.size() > 199) {
                                        LitePal.saveAll(dingDingDeptDBList.subList(0, 200));
                                        dingDingDeptDBList = dingDingDeptDBList.subList(200, dingDingDeptDBList.size());
                                        length = dingDingDeptDBList.size();
                                    } else {
                                        LitePal.saveAll(dingDingDeptDBList);
                                        length = 0;
                                    }
                                }
                                // Emits true without completing; the department observer ignores
                                // every signal, errors included.
                                e.onNext(b);
                            }
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        });
    }

    /**
     * Seven days in milliseconds, 604,800,000, which still fits in the int arithmetic on the
     * right-hand side.
     */
    private long DINGDING_UPDATE_CYCLE = 7 * 24 * 60 * 60 * 1000;//更新钉钉联系人的周期 单位：ms
    private long DEBUG_DINGDING_UPDATE_CYCLE = 24 * 60 * 60 * 1000;//更新钉钉联系人的周期 单位：ms

    public void startUpdate() {
        getDingDingUserList();
    }

    private void getDingDingUserList() {
        repository.getDingDingUserList(new BaseDataListener<GetUserListResponse>() {
            @Override
            public void onNext(GetUserListResponse response) {
                super.onNext(response);
                // As with departments, all users are deleted before the response is checked.
                LitePal.deleteAll(DingDingUserDB.class);
                if (response != null && response.getRows() != null) {
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                            Gson gson = new Gson();
                            List<DingDingUserDB> dingDingUserDBList = gson.fromJson(gson.toJson(response.getRows()), new TypeToken<List<DingDingUserDB>>() {
                            }.getType());
                            boolean b = true;
                            // An empty parsed list still emits true, so the update time is stamped
                            // even though nothing was saved.
                            if (dingDingUserDBList == null || dingDingUserDBList.size() == 0) {
                                e.onNext(b);
                            } else {
                                //分批保存，每批200条
                                int length = dingDingUserDBList.size();
                                while (length > 0) {
                                    if (dingDingUserDBList.size() > 199) {
                                        LitePal.saveAll(dingDingUserDBList.subList(0, 200));
                                        dingDingUserDBList = dingDingUserDBList.subList(200, dingDingUserDBList.size());
                                        length = dingDingUserDBList.size();
                                    } else {
                                        LitePal.saveAll(dingDingUserDBList);
                                        length = 0;
                                    }
                                }
                                e.onNext(b);
                            }
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // The time is stored only after every batch is saved. If
                                    // saving throws, onError ignores it and the previous time
                                    // stays.
                                    if (aBoolean) {
                                        setLastUpdateTime(System.currentTimeMillis());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    // A null response or one without rows still counts as an update and restarts
                    // the cycle at once.
                    setLastUpdateTime(System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * 是否需要从服务器更新钉钉联系人
     */
    public boolean isNeedUpdate() {
        // Example: with the last update stored at time T, a check at T plus eight days exceeds
        // 604,800,000 ms, so an update is needed.
        return System.currentTimeMillis() - getLastUpdateTime() > DINGDING_UPDATE_CYCLE;
    }

    public long getLastUpdateTime() {
        return SharedPreferenceService.getDingDingLastUpdateTime();
    }

    public void setLastUpdateTime(long updateTime) {
        SharedPreferenceService.setDingDingLastUpdateTime(updateTime);
    }

    public List<DingDingUserDB> getAllDingDingUser() {
        return LitePal.findAll(DingDingUserDB.class);
    }

}
