package app.input;

import O.p1_2;
import O.r0_2;

import V5.l_2;

import W5.k_2;

public final class InputSourceState implements InputSourceProvider {
    private final l_2 content;
    private final r0_2 typeState;

    public InputSourceState(int type, l_2 content, k_2 marker) {
        this(type, content);
    }

    @Override
    public int getType() {
        return ((InputSourceType) this.typeState.getValue()).getValue();
    }

    public void setType(int type) {
        this.typeState.setValue(InputSourceType.fromValue(type));
    }

    private InputSourceState(int type, l_2 content) {
        this.content = content;
        // setType stores a new wrapper each time; since equality is by raw value, setting the same
        // type again yields an equal value.
        this.typeState = p1_2.f(InputSourceType.fromValue(type), null, 2, null);
    }
}
