/*
 * Serializable holders for listed media, so a MediaFile can travel in an Intent extra and arrive
 * as a copy. MediaFile keeps a path, a byte size and a type flag, all fixed at construction. Only
 * the selection flag can change afterwards.
 */
package media.model;

import java.io.Serializable;

/**
 * Media listing model. A MediaFile is passed to the detail screens inside an Intent.
 */
public class MediaResponse implements Serializable {

    public static class Data implements Serializable {

        public static class MediaFile implements Serializable {
            private final String path;
            private final long size;
            /** 0 is an image, anything else a video. */
            private final int type;
            /**
             * The field is not transient, so the selection state is serialized with the rest. It
             * starts false.
             */
            private boolean selected;

            public MediaFile(String path, long size, int type) {
                this.path = path;
                this.size = size;
                this.type = type;
            }

            public String getPath() {
                return path;
            }

            public long getSize() {
                return size;
            }

            public int getType() {
                return type;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
