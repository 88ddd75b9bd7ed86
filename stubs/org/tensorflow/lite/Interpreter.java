// Stand-in for TensorFlow Lite's Interpreter: the real one loads an Android-only native library.
// It holds the model and leaves the outputs as they are; the corner detection is answered by the
// AffineJNI stand-in.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

public class Interpreter {
    private ByteBuffer model;

    public Interpreter(ByteBuffer model, int numThreads) {
        this.model = model;
    }

    /**
     * Outputs stay untouched, unlike TensorFlow Lite, which fills them.
     */
    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
    }

    public void close() {
        model = null;
    }
}
