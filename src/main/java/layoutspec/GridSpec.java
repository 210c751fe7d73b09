package layoutspec;

/** Spacing of a grid of rows and columns. */
public class GridSpec {

    public static final class Options {
        public final boolean enabled;
        public final int itemSpacing;
        public final int rowSpacing;
        public final int columnSpacing;

        Options(Builder builder) {
            enabled = builder.enabled;
            itemSpacing = builder.itemSpacing;
            rowSpacing = builder.rowSpacing;
            columnSpacing = builder.columnSpacing;
        }

        public static final class Builder {
            public boolean enabled;
            public int itemSpacing;
            public int rowSpacing;
            public int columnSpacing;

            public Builder setItemSpacing(int spacing) {
                itemSpacing = spacing;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}
