/*
 * Watches a directory tree by keeping one DirectoryFileObserver per directory in a map keyed by
 * path. Every event those observers see goes to a single listener as an event code and a File.
 * startWatching walks the tree from basePath and registers an observer for each directory it
 * finds. After that, each sub-observer keeps the map current: it adds observers for directories
 * created under it and drops its own entry when its directory is deleted. The map is used from
 * both the caller's thread and the observers' event thread, so every change to it goes through a
 * lock on it.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service;

import android.os.FileObserver;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class RecursiveFileObserver extends FileObserver {

    /**
     * Maps a directory path to the observer watching it; holding at most one entry per path lets a
     * later add replace a watch rather than duplicate it.
     */
    private final Map<String, FileObserver> observers = new HashMap<>();
    private String basePath;
    /**
     * The caller's mask widened with CREATE and DELETE_SELF; only sub-observers use it, while the
     * superclass receives the unwidened mask.
     */
    private int eventMask;
    private FileEventListener listener;

    public interface FileEventListener {
        void onFileEvent(int event, File file);
    }

    public RecursiveFileObserver(String basePath, int eventMask, FileEventListener listener) {
        super(basePath, eventMask);
        this.basePath = basePath;
        // Sub-observers always need these events to follow new and removed directories
        this.eventMask = eventMask | FileObserver.CREATE | FileObserver.DELETE_SELF;
        this.listener = listener;
    }

    private void notifyListener(int event, File file) {
        if (listener != null) {
            // Masking with ALL_EVENTS strips flag bits outside the event set, so a listener can
            // compare the code with single constants such as CREATE.
            listener.onFileEvent(event & FileObserver.ALL_EVENTS, file);
        }
    }

    private void addDirectoryObserver(String path) {
        // Reached both from startWatching on the caller's thread and from sub-observer callbacks,
        // hence the lock.
        synchronized (observers) {
            // Any observer already on this path is stopped before the new one starts, so a
            // directory seen twice, by the initial walk and by a CREATE, ends with one live watch.
            FileObserver observer = observers.remove(path);
            if (observer != null) {
                observer.stopWatching();
            }

            observer = new DirectoryFileObserver(path, eventMask);
            observer.startWatching();
            observers.put(path, observer);
        }
    }

    private void removeDirectoryObserver(String path) {
        synchronized (observers) {
            FileObserver observer = observers.remove(path);
            if (observer != null) {
                observer.stopWatching();
            }
        }
    }

    private boolean isWatchableDirectory(File file) {
        // Keeps only directories, and skips entries named "." and ".." so the walk cannot loop
        // back to a directory or its parent.
        return file.isDirectory() && !file.getName().equals(".") && !file.getName().equals("..");
    }

    @Override
    public void onEvent(int event, String path) {
        notifyListener(event, path == null ? new File(basePath) : new File(basePath, path));
    }

    @Override
    public void startWatching() {
        // Depth-first walk with an explicit stack instead of recursion, so deep trees cannot
        // overflow the call stack. Each directory is watched before its children are listed: if
        // listFiles yields a then b under base, base is watched first, then b, then a.
        Stack<String> stack = new Stack<>();
        stack.push(basePath);

        while (!stack.empty()) {
            String currentPath = stack.pop();
            addDirectoryObserver(currentPath);

            File currentFile = new File(currentPath);
            // listFiles returns null when the path is not a readable directory; the walk then
            // simply goes on with the stack.
            File[] files = currentFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (isWatchableDirectory(file)) {
                        stack.push(file.getAbsolutePath());
                    }
                }
            }
        }
    }

    @Override
    public void stopWatching() {
        // Stops every sub-observer and empties the map; a later startWatching rebuilds the whole
        // set from scratch.
        synchronized (observers) {
            for (FileObserver observer : observers.values()) {
                observer.stopWatching();
            }
            observers.clear();
        }
    }

    private class DirectoryFileObserver extends FileObserver {
        private String directoryPath;

        public DirectoryFileObserver(String directoryPath, int mask) {
            super(directoryPath, mask);
            this.directoryPath = directoryPath;
        }

        @Override
        public void onEvent(int event, String path) {
            // A null path means the event concerns the watched directory itself, as with
            // DELETE_SELF.
            File file = path == null ? new File(directoryPath) : new File(directoryPath, path);
            switch (event & FileObserver.ALL_EVENTS) {
                case FileObserver.CREATE:
                    // The new directory and the directories already inside it (a tree made at
                    // once) each get an observer.
                    Stack<File> created = new Stack<>();
                    created.push(file);
                    while (!created.empty()) {
                        File directory = created.pop();
                        // Children of every type are pushed, so plain files, and a created entry
                        // that is a file rather than a directory, are dropped here without an
                        // observer.
                        if (isWatchableDirectory(directory)) {
                            addDirectoryObserver(directory.getAbsolutePath());
                            File[] children = directory.listFiles();
                            if (children != null) {
                                created.addAll(Arrays.asList(children));
                            }
                        }
                    }
                    break;
                case FileObserver.DELETE_SELF:
                    // The observer removes and stops its own entry in the shared map.
                    removeDirectoryObserver(directoryPath);
                    break;
            }
            // The listener is told only after the map is updated, so by then a new directory is
            // already being watched.
            notifyListener(event, file);
        }
    }
}
