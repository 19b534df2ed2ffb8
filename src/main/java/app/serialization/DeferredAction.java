/*
 * Wraps one of two deferred computations as a Kotlin Function0, storing the inputs in untyped
 * fields and casting them back in invoke. kind 1 runs a Regex search from a start offset; every
 * other kind builds one object-kind SerialDescriptor for each enum element, named from a prefix
 * and the element name.
 */
package app.serialization;




import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class DeferredAction implements Function0 {
    // Selects which of the deferred actions invoke() runs
    public final int kind;

    public final int count;
    public final Object target;
    public final Object source;

    public DeferredAction(Object target, Object source, int count, int kind) {
        this.target = target;
        this.source = source;
        this.count = count;
        this.kind = kind;
    }

    /**
     * Enum shortcut that fixes kind to 2, so invoke takes the descriptor-building branch; n is the
     * number of descriptors to build.
     */
    public DeferredAction(int n, String prefix, EnumDescriptor descriptor) {
        this.target = prefix;
        this.source = descriptor;
        this.count = n;
        this.kind = 2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                Regex re = (Regex) target;
                CharSequence input = (CharSequence) source;
                int startIndex = count;

                // Returns the first match at or after startIndex, or null when there is none.
                return re.find(input, startIndex);
            }
            default: {
                String prefix = (String) target;
                EnumDescriptor descriptor = (EnumDescriptor) source;
                int n = count;

                // Entry i is named prefix + '.' + element name i, so prefix "Color" with elements
                // RED and GREEN and n 2 gives "Color.RED" and "Color.GREEN"; each i is passed to
                // getElementName, so n must not exceed the descriptor's element count, and a
                // negative n throws NegativeArraySizeException.
                SerialDescriptor[] descriptors = new SerialDescriptor[n];
                for (int i = 0; i < n; ++i) {
                    // Each entry has no element descriptors and an empty builder block, so it
                    // carries only its name and the OBJECT kind.
                    descriptors[i] = SerialDescriptorsKt.buildSerialDescriptor(prefix + '.' + descriptor.getElementName(i), StructureKind.OBJECT.INSTANCE,
                            new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
                }
                return descriptors;
            }
        }
    }
}
