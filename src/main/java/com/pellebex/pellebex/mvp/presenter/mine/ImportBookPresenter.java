/*
 * Finds book files on local storage and imports the chosen ones into the local book database,
 * reporting to the view as it goes. scanBooks walks a directory tree and streams each match to the
 * view as it is found. loadDir lists one folder's entries for browsing, and importBook saves the
 * entries the view has marked selected. Only scan subscriptions are kept in mDisposables, so
 * stopScan cancels scans but not folder listings or imports. Each flow is an Observable created
 * here and passed through apply() before its Observer is attached.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.log.QLog;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.model.dto.FileDto;
import com.pellebex.pellebex.mvp.contract.mine.ImportBookContract;
import com.pellebex.pellebex.utils.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImportBookPresenter extends BasePresenter<ImportBookContract.ImportBookView>
        implements ImportBookContract.IImportBookPresenter {

    /**
     * Holds one disposable per scanBooks call, and entries stay until stopScan clears the list, so
     * repeated scans without stopScan accumulate them.
     */
    private List<Disposable> mDisposables = new ArrayList<>();

    public ImportBookPresenter(ImportBookContract.ImportBookView view) {
        super(view);
    }

    @Override
    public void scanBooks(final File rootDir) {
        Observable.create(new ObservableOnSubscribe<FileDto>() {
            @Override
            public void subscribe(ObservableEmitter<FileDto> emitter) throws Exception {
                // scanFiles emits synchronously during its recursion, so onComplete fires only
                // after the whole tree has been visited.
                scanFiles(emitter, rootDir);
                emitter.onComplete();
            }
        }).compose(this.<FileDto>apply())
                .subscribe(new Observer<FileDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(FileDto fileDto) {
                        if (mView != null) {
                            mView.scanBookProgress(fileDto);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.scanBookComplete();
                        }
                    }
                });

    }

    public void stopScan() {
        // Once disposed, those scans deliver neither scanBookProgress nor scanBookComplete to the
        // view.
        for (Disposable d : mDisposables) {
            d.dispose();
        }

        mDisposables.clear();
    }

    // Recursively emits .txt/.rar/.zip files whose path passes StringUtil.checkIsTwoChinese
    private void scanFiles(ObservableEmitter<FileDto> fileDtos, File folder) {
        if (folder == null) {
            return;
        }
        QMLog.e("Import", "scanFiles");

        if (!folder.isDirectory()) {
            return;
        }

        // listFiles returns null when the directory cannot be read, which ends this branch without
        // emitting anything.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            String filePath = file.getAbsolutePath();
            // The extension and name test comes first, so a matching entry is emitted even if it
            // is a directory, and its contents are then not walked; directories that don't match
            // are recursed into depth first.
            if ((file.getAbsolutePath().endsWith(".txt") ||
                    file.getAbsolutePath().endsWith(".rar") || file.getAbsolutePath().endsWith(".zip"))
                    && StringUtil.checkIsTwoChinese(filePath)) {
                fileDtos.onNext(new FileDto(file));
            } else if (file.isDirectory()) {
                scanFiles(fileDtos, file);
            }
        }


    }

    @Override
    public void loadDir(final File file) {
        Observable.create(new ObservableOnSubscribe<List<FileDto>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileDto>> observableEmitter) throws Exception {
                QLog.e("subscribe");
                // Unlike scanFiles, entries are not filtered by extension or name, so folders and
                // every file appear, in the order listFiles returns them.
                File[] files = file.listFiles();
                // An unreadable folder returns without calling onNext, so loadDirSuccess is not
                // called at all in that case.
                if (files == null) {
                    return;
                }

                List<FileDto> fileDtos = new ArrayList<>();
                for (int i = 0; i < files.length; i++) {
                    fileDtos.add(new FileDto(files[i]));
                }


                observableEmitter.onNext(fileDtos);
            }
        }).compose(this.<List<FileDto>>apply())
                .subscribe(new Observer<List<FileDto>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<FileDto> fileDtos) {
                        if (mView != null) {
                            mView.loadDirSuccess(fileDtos);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void importBook(final List<FileDto> scanFiles) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // damaged records that some selected file was empty, and saved records that at
                // least one was stored; together they decide below whether success is reported.
                boolean damaged = false, saved = false;
                for (FileDto dto : scanFiles) {
                    if (dto.isSelect()) {
                        String absolutePath = dto.getFile().getAbsolutePath();
                        QMLog.e("asdfdfads", absolutePath);

                        LocalBook localBook = new LocalBook();
                        localBook.bookName = dto.getFile().getName();

                        // Archives go into bookZip and .txt files into bookPath; any other
                        // extension, possible with entries from loadDir, leaves both unset while
                        // bookName is still filled.
                        if (absolutePath.endsWith(".zip") || absolutePath.endsWith(".rar")) {
                            localBook.bookZip = absolutePath;
                        } else if (absolutePath.endsWith(".txt")) {
                            localBook.bookPath = absolutePath;
                        }

                        // An empty file is not saved; the remaining selected books are still
                        // imported.
                        if (FileUtil.getFileSize(dto.getFile().getAbsoluteFile()) == 0) {
                            // The import runs on a worker thread; the toast is shown on the main one.
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    ToastHelper.showToast("文件已损坏");
                                }
                            });
                            damaged = true;
                            continue;
                        }

                        DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(localBook);
                        saved = true;
                    }
                }

                // A single placeholder item is emitted only once the loop finishes, which tells
                // the view that everything was imported; a selection of only empty files keeps
                // the screen open with the toast.
                if (saved || !damaged) {
                    // Example: selecting one empty file and one non-empty file makes damaged and
                    // saved both true, so success is sent; a single empty file gives damaged true
                    // and saved false, so nothing is sent; selecting nothing leaves both false and
                    // still sends success.
                    emitter.onNext(new Object());
                }
            }
        }).compose(this.<Object>apply())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            mView.importBookSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
