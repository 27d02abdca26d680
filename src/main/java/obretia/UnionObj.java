/*
 * Holds exactly one of two cases, a String or a SmallRec, tagged by a case name. Callers get a
 * builder from builder(), call one setter, then build(), which rejects a builder with no case set.
 * The built object keeps the case name and value, and each getter returns a present Optional only
 * when its case name matches. Equality, hashing and string form all use both the case name and the
 * value.
 */
package obretia;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.Objects;
import java.util.Optional;

public interface UnionObj {
    Optional<String> getStrVal();

    Optional<SmallRec> getRecVal();

    void validate(IBuilderConfig __builderConfig);

    static UnionObjBuilder builder() {
        return new _UnionObjBuilderImpl();
    }

    interface UnionObjBuilder {
        UnionObjBuilder setStrVal(String strVal);

        UnionObjBuilder setRecVal(SmallRec recVal);

        UnionObj build();
    }

    final class _UnionObjBuilderImpl implements UnionObjBuilder {
        private String _caseName;
        private Object _value;

        public UnionObjBuilder setStrVal(String v) {
            AlfaUtils.notNull("StrVal", v);
            // Each setter overwrites both fields, so setStrVal("a") followed by setRecVal(r)
            // leaves only the RecVal case holding r.
            this._caseName = "StrVal";
            this._value = v;
            return this;
        }

        public UnionObjBuilder setRecVal(SmallRec v) {
            AlfaUtils.notNull("RecVal", v);
            this._caseName = "RecVal";
            this._value = v;
            return this;
        }

        public UnionObj build() {
            // The case name stays null only when no setter ran.
            if (_caseName == null)
                throw new AlfaRuntimeException("No case set in union obretia.UnionObj");
            return new _UnionObjConcrete(_caseName, _value);
        }
    }

    final class _UnionObjConcrete implements UnionObj {
        private final String _caseName;
        private final Object _value;

        private _UnionObjConcrete(String _caseName, Object _value) {
            this._caseName = _caseName;
            this._value = _value;
        }

        public Optional<String> getStrVal() {
            // The case name is written together with the value, so it decides which type the cast
            // expects.
            return _caseName.equals("StrVal") ? Optional.of((String) _value) : Optional.empty();
        }

        public Optional<SmallRec> getRecVal() {
            return _caseName.equals("RecVal") ? Optional.of((SmallRec) _value) : Optional.empty();
        }

        public void validate(IBuilderConfig __builderConfig) {
            // Only the RecVal case is passed on to SmallRec's validate; a StrVal case does nothing
            // here.
            getRecVal().ifPresent(v -> v.validate(__builderConfig));
        }

        @Override
        public int hashCode() {
            return Objects.hash(_caseName, _value);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Only this concrete class can compare equal, so another UnionObj implementation never
            // does.
            if (!(o instanceof _UnionObjConcrete)) return false;

            _UnionObjConcrete rhs = (_UnionObjConcrete) o;
            // Equal values under different case names still compare unequal.
            return _caseName.equals(rhs._caseName) && _value.equals(rhs._value);
        }

        @Override
        public String toString() {
            return Utils.udtToString("obretia.UnionObj", new String[] {_caseName}, _value);
        }
    }
}
