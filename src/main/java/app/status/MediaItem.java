/*
 * Mutable holder for one status media file: its path or URI string, a display name and a selection
 * flag that the loaders set to false.
 */
package app.status;

public class MediaItem {
    public Boolean selected;
    private String name;
    private String path;

    public MediaItem() {
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public String getPath() {
        return this.path;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
