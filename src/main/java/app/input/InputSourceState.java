/*
 * Holds the current input source type in Compose snapshot state, so readers of getType recompose
 * when setType changes it. The int is stored boxed as an InputSourceType and unboxed on read.
 * Structural equality means that setting an equal type does not notify readers.
 */
package app.input;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputSourceState implements InputSourceProvider {
    private final Function1 content;
    private final MutableState typeState;

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public InputSourceState(int type, Function1 content, DefaultConstructorMarker marker) {
        this(type, content);
    }

    @Override
    public int getType() {
        return ((InputSourceType) this.typeState.getValue()).getValue();
    }

    public void setType(int type) {
        this.typeState.setValue(InputSourceType.fromValue(type));
    }

    private InputSourceState(int type, Function1 content) {
        this.content = content;
        this.typeState = SnapshotStateKt.mutableStateOf(InputSourceType.fromValue(type), SnapshotStateKt.structuralEqualityPolicy());
    }
}
