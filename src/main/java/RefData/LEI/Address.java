/*
 * Defines an address record with eleven string fields, plus the builder and type descriptor the
 * runtime uses to create, read and write it. Three fields (first address line, city, country) are
 * required plain Strings, and the other eight are held as Optional. Callers get a builder, fill it
 * through setters or modify(name, value), and call build(). build() checks the required fields,
 * creates the record through a configured custom factory or as _AddressConcrete, and validates it
 * if asked. The builder and the record share _Address__Base__, so both carry the same fields and
 * getters. AddressDescriptor is one shared instance that loads the schema model once and pairs
 * each field with reader, writer, supplier and consumer lambdas, so serializers can move values by
 * schema name.
 */
package RefData.LEI;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.IBuilderFactory;
import com.schemarise.alfa.runtime.Key;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.OptionalDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * Read-only view of the record. The three String getters are the required fields, the only ones
 * whose missing bits a fresh builder leaves set. The eight Optional getters hold Optional.empty()
 * when a field was never given a value.
 */
public interface Address extends com.schemarise.alfa.runtime.Record {
	java.util.Optional<java.lang.String> getLang();

	java.util.Optional<java.lang.String> getType();

	java.lang.String getFirstAddressLine();

	java.util.Optional<java.lang.String> getAdditionalAddressLine();

	java.lang.String getCity();

	java.util.Optional<java.lang.String> getRegion();

	java.lang.String getCountry();

	java.util.Optional<java.lang.String> getPostalCode();

	java.util.Optional<java.lang.String> getMailRouting();

	java.util.Optional<java.lang.String> getAddressNumberWithinBuilding();

	java.util.Optional<java.lang.String> getAddressNumber();

	/**
	 * Returns the default builder, which uses BuilderConfig.getInstance(). No custom factory is
	 * asked to create the builder here, although build() still checks the config for one when it
	 * makes the record.
	 */
	static AddressBuilder builder() {
		return new _AddressBuilderImpl();
	}

	/**
	 * When the config carries a custom builder factory, that factory gets this type's descriptor
	 * and an empty argument array, and its result is cast to AddressBuilder. A factory returning
	 * anything else fails with ClassCastException. Otherwise the default builder keeps bc for use
	 * in build().
	 */
	static AddressBuilder builder(IBuilderConfig bc) {
		if (bc.getCustomBuilderFactory().isPresent()) {
			return (Address.AddressBuilder)bc.getCustomBuilderFactory().get().builder(bc, AddressDescriptor.INSTANCE, new Object[0]);
		}

		return new _AddressBuilderImpl(bc);
	}

	/**
	 * Delegates the copy into a builder to AlfaUtils.toBuilder. The unchecked cast lets B be
	 * whatever the caller expects, so a wrong B shows up as a ClassCastException where the result
	 * is assigned.
	 */
	default <B extends Builder> B toBuilder(IBuilderConfig bc) {
		return (B)AlfaUtils.toBuilder(bc, this);
	}

	/**
	 * Same as toBuilder(IBuilderConfig), using the process-wide default config.
	 */
	default <B extends Builder> B toBuilder() {
		return toBuilder(BuilderConfig.getInstance());
	}

	/**
	 * Mutable counterpart of Address. Each optional field has one setter taking an Optional and
	 * one taking a plain String that may be null. Every setter returns the builder, so calls can
	 * be chained.
	 */
	interface AddressBuilder extends com.schemarise.alfa.runtime.Builder, AlfaObject {
		AddressBuilder setLang(java.util.Optional<java.lang.String> value);

		AddressBuilder setLang(java.lang.String value);

		Optional<java.lang.String> getLang();

		AddressBuilder setType(java.util.Optional<java.lang.String> value);

		AddressBuilder setType(java.lang.String value);

		Optional<java.lang.String> getType();

		AddressBuilder setFirstAddressLine(java.lang.String value);

		java.lang.String getFirstAddressLine();

		AddressBuilder setAdditionalAddressLine(java.util.Optional<java.lang.String> value);

		AddressBuilder setAdditionalAddressLine(java.lang.String value);

		Optional<java.lang.String> getAdditionalAddressLine();

		AddressBuilder setCity(java.lang.String value);

		java.lang.String getCity();

		AddressBuilder setRegion(java.util.Optional<java.lang.String> value);

		AddressBuilder setRegion(java.lang.String value);

		Optional<java.lang.String> getRegion();

		AddressBuilder setCountry(java.lang.String value);

		java.lang.String getCountry();

		AddressBuilder setPostalCode(java.util.Optional<java.lang.String> value);

		AddressBuilder setPostalCode(java.lang.String value);

		Optional<java.lang.String> getPostalCode();

		AddressBuilder setMailRouting(java.util.Optional<java.lang.String> value);

		AddressBuilder setMailRouting(java.lang.String value);

		Optional<java.lang.String> getMailRouting();

		AddressBuilder setAddressNumberWithinBuilding(java.util.Optional<java.lang.String> value);

		AddressBuilder setAddressNumberWithinBuilding(java.lang.String value);

		Optional<java.lang.String> getAddressNumberWithinBuilding();

		AddressBuilder setAddressNumber(java.util.Optional<java.lang.String> value);

		AddressBuilder setAddressNumber(java.lang.String value);

		Optional<java.lang.String> getAddressNumber();

		Address build();
	}

	/**
	 * Default builder. It extends the same base as the record, so its state is the eleven
	 * underscore fields, plus the config and a bit set of fields not yet assigned.
	 */
	final class _AddressBuilderImpl extends Address._Address__Base__ implements AddressBuilder {
		/**
		 * Config captured at construction. In build() it decides whether a custom factory creates
		 * the record and whether validation runs.
		 */
		private final IBuilderConfig __builderConfig;
		/**
		 * One bit per field id from AddressDescriptor, positions 0 to 10. A set bit means that
		 * field has not been assigned since the builder was created.
		 */
		private BitSet __missingFields;

		private _AddressBuilderImpl() {
			this(BuilderConfig.getInstance());
		}

		/**
		 * All eleven bits start set. Each optional field is then assigned Optional.empty() through
		 * its own setter, which also clears its bit. That leaves only bits 2, 4 and 6
		 * (FirstAddressLine, City, Country) set, and optional getters return empty rather than
		 * null.
		 */
		private _AddressBuilderImpl(IBuilderConfig cc) {
			__builderConfig = cc;
			__missingFields = new BitSet(11);
			__missingFields.set(0, 11);
			// Must follow the set(0, 11) call. If the bits were set afterwards, the optional
			// fields would be flagged missing even though they hold empty values.
			setLang(Optional.empty());
			setType(Optional.empty());
			setAdditionalAddressLine(Optional.empty());
			setRegion(Optional.empty());
			setPostalCode(Optional.empty());
			setMailRouting(Optional.empty());
			setAddressNumberWithinBuilding(Optional.empty());
			setAddressNumber(Optional.empty());
		}

		/**
		 * Exposes the config captured at construction. build() reads it several times: for the
		 * mandatory check, the factory choice and the validation switch.
		 */
		protected IBuilderConfig builderConfig() {
			return __builderConfig;
		}

		/**
		 * Builder and record report the same shared descriptor instance.
		 */
		public TypeDescriptor descriptor() {
			return AddressDescriptor.INSTANCE;
		}

		/**
		 * Passes the Optional to AlfaUtils.notNull under the name "Lang" before storing it, then
		 * clears bit 0. An empty Optional still counts as assigned.
		 */
		public AddressBuilder setLang(java.util.Optional<java.lang.String> v) {
			AlfaUtils.notNull("Lang", v);
			this._lang = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_LANG);
			return this;
		}

		/**
		 * String overload: null becomes Optional.empty() through Optional.ofNullable. So
		 * setLang((String) null) clears an earlier value and still marks the field as assigned.
		 */
		public AddressBuilder setLang(java.lang.String v) {
			this._lang = Optional.ofNullable(v);
			clearMissingFlag(AddressDescriptor.FIELD_ID_LANG);
			return this;
		}

		/**
		 * Same pattern as lang, clearing bit 1.
		 */
		public AddressBuilder setType(java.util.Optional<java.lang.String> v) {
			AlfaUtils.notNull("Type", v);
			this._type = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_TYPE);
			return this;
		}

		public AddressBuilder setType(java.lang.String v) {
			this._type = Optional.ofNullable(v);
			clearMissingFlag(AddressDescriptor.FIELD_ID_TYPE);
			return this;
		}

		/**
		 * Required field, so there is no Optional overload. Only this setter clears bit 2, and
		 * modify and the descriptor's consumer both route through it. Without one of these calls,
		 * build() sees the bit still set.
		 */
		public AddressBuilder setFirstAddressLine(java.lang.String v) {
			AlfaUtils.notNull("FirstAddressLine", v);
			this._firstAddressLine = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_FIRSTADDRESSLINE);
			return this;
		}

		/**
		 * The Optional overload goes through notNull, whereas the String overload below maps null
		 * to empty. This split holds for all eight optional fields.
		 */
		public AddressBuilder setAdditionalAddressLine(java.util.Optional<java.lang.String> v) {
			AlfaUtils.notNull("AdditionalAddressLine", v);
			this._additionalAddressLine = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_ADDITIONALADDRESSLINE);
			return this;
		}

		public AddressBuilder setAdditionalAddressLine(java.lang.String v) {
			this._additionalAddressLine = Optional.ofNullable(v);
			clearMissingFlag(AddressDescriptor.FIELD_ID_ADDITIONALADDRESSLINE);
			return this;
		}

		/**
		 * Required field; clears bit 4. The constructor never assigns it, so the flag stays set
		 * until this runs.
		 */
		public AddressBuilder setCity(java.lang.String v) {
			AlfaUtils.notNull("City", v);
			this._city = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_CITY);
			return this;
		}

		public AddressBuilder setRegion(java.util.Optional<java.lang.String> v) {
			AlfaUtils.notNull("Region", v);
			this._region = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_REGION);
			return this;
		}

		public AddressBuilder setRegion(java.lang.String v) {
			this._region = Optional.ofNullable(v);
			clearMissingFlag(AddressDescriptor.FIELD_ID_REGION);
			return this;
		}

		/**
		 * Required field; clears bit 6. Together with bits 2 and 4, these are the bits build() can
		 * still find set.
		 */
		public AddressBuilder setCountry(java.lang.String v) {
			AlfaUtils.notNull("Country", v);
			this._country = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_COUNTRY);
			return this;
		}

		public AddressBuilder setPostalCode(java.util.Optional<java.lang.String> v) {
			AlfaUtils.notNull("PostalCode", v);
			this._postalCode = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_POSTALCODE);
			return this;
		}

		public AddressBuilder setPostalCode(java.lang.String v) {
			this._postalCode = Optional.ofNullable(v);
			clearMissingFlag(AddressDescriptor.FIELD_ID_POSTALCODE);
			return this;
		}

		public AddressBuilder setMailRouting(java.util.Optional<java.lang.String> v) {
			AlfaUtils.notNull("MailRouting", v);
			this._mailRouting = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_MAILROUTING);
			return this;
		}

		public AddressBuilder setMailRouting(java.lang.String v) {
			this._mailRouting = Optional.ofNullable(v);
			clearMissingFlag(AddressDescriptor.FIELD_ID_MAILROUTING);
			return this;
		}

		public AddressBuilder setAddressNumberWithinBuilding(java.util.Optional<java.lang.String> v) {
			AlfaUtils.notNull("AddressNumberWithinBuilding", v);
			this._addressNumberWithinBuilding = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_ADDRESSNUMBERWITHINBUILDING);
			return this;
		}

		public AddressBuilder setAddressNumberWithinBuilding(java.lang.String v) {
			this._addressNumberWithinBuilding = Optional.ofNullable(v);
			clearMissingFlag(AddressDescriptor.FIELD_ID_ADDRESSNUMBERWITHINBUILDING);
			return this;
		}

		public AddressBuilder setAddressNumber(java.util.Optional<java.lang.String> v) {
			AlfaUtils.notNull("AddressNumber", v);
			this._addressNumber = v;
			clearMissingFlag(AddressDescriptor.FIELD_ID_ADDRESSNUMBER);
			return this;
		}

		public AddressBuilder setAddressNumber(java.lang.String v) {
			this._addressNumber = Optional.ofNullable(v);
			clearMissingFlag(AddressDescriptor.FIELD_ID_ADDRESSNUMBER);
			return this;
		}

		/**
		 * Sets a field by its schema name and dispatches to the typed setter, so the missing bits
		 * stay accurate. Optional fields must be given an Optional, so a plain String for "Region"
		 * fails the cast with ClassCastException; required fields take a String. Names are
		 * case-sensitive and match the descriptor, for example "lang" but "City".
		 */
		public void modify(String fieldName, Object val) {
			switch (fieldName) {
				case "lang": {
					this.setLang((Optional<java.lang.String>)val);
					return;
				}
				case "type": {
					this.setType((Optional<java.lang.String>)val);
					return;
				}
				case "FirstAddressLine": {
					this.setFirstAddressLine((java.lang.String)val);
					return;
				}
				case "AdditionalAddressLine": {
					this.setAdditionalAddressLine((Optional<java.lang.String>)val);
					return;
				}
				case "City": {
					this.setCity((java.lang.String)val);
					return;
				}
				case "Region": {
					this.setRegion((Optional<java.lang.String>)val);
					return;
				}
				case "Country": {
					this.setCountry((java.lang.String)val);
					return;
				}
				case "PostalCode": {
					this.setPostalCode((Optional<java.lang.String>)val);
					return;
				}
				case "MailRouting": {
					this.setMailRouting((Optional<java.lang.String>)val);
					return;
				}
				case "AddressNumberWithinBuilding": {
					this.setAddressNumberWithinBuilding((Optional<java.lang.String>)val);
					return;
				}
				case "AddressNumber": {
					this.setAddressNumber((Optional<java.lang.String>)val);
					return;
				}
				// Any other name, including wrong case such as "city", throws AlfaRuntimeException
				// tagged ConstraintType.UnknownField.
				default: {
					throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
				}
			}

		}

		/**
		 * The missing-bit check comes first, before any record is created. For example, a builder
		 * that has only City and Country reaches assertMandatoryFieldsSet with bit 2 still set.
		 * The record is then made by the custom factory, if the config has one, or directly as
		 * _AddressConcrete.
		 */
		public Address build() {
			Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 11, AddressDescriptor.INSTANCE);
			Address obj;
			if (builderConfig().getCustomBuilderFactory().isPresent()) {
				// The values go in field-id order 0 to 10, the same order as the _AddressConcrete
				// constructor and the FIELD_ID constants. A factory reading them by position
				// depends on that order.
				obj = (Address)builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[] {_lang, _type, _firstAddressLine, _additionalAddressLine, _city, _region, _country, _postalCode, _mailRouting, _addressNumberWithinBuilding, _addressNumber});
			}
			else {
				obj = new Address._AddressConcrete(_lang, _type, _firstAddressLine, _additionalAddressLine, _city, _region, _country, _postalCode, _mailRouting, _addressNumberWithinBuilding, _addressNumber);
			}

			// Validation runs only when the config asks for it, and after creation. A record from
			// a custom factory is therefore validated through its own validate method.
			if (builderConfig().shouldValidateOnBuild()) obj.validate(builderConfig());
			return obj;
		}

		/**
		 * Takes a short field id from AddressDescriptor. Clearing an already clear bit leaves the
		 * set unchanged, so assigning a field twice is allowed.
		 */
		private void clearMissingFlag(short index) {
			__missingFields.clear(index);
		}

		/**
		 * Uses the same helper, type name and field order as the record's toString, so a builder
		 * and the record built from it print identically.
		 */
		public String toString() {
			return Utils.udtToString("RefData.LEI.Address", new String[] {"lang", "type", "FirstAddressLine", "AdditionalAddressLine", "City", "Region", "Country", "PostalCode", "MailRouting", "AddressNumberWithinBuilding", "AddressNumber"}, new Object[] {_lang, _type, _firstAddressLine, _additionalAddressLine, _city, _region, _country, _postalCode, _mailRouting, _addressNumberWithinBuilding, _addressNumber});
		}
	}

	/**
	 * Record type returned by the default build path. It adds no state or behaviour beyond the
	 * base class. Its constructors are private, so code outside Address gets instances only
	 * through build().
	 */
	public final class _AddressConcrete extends Address._Address__Base__ implements Address {
		private _AddressConcrete() {
		}

		/**
		 * Parameters arrive in field-id order and are stored as given, with no checks of their
		 * own; the required-field check is made in build().
		 */
		private _AddressConcrete(java.util.Optional<java.lang.String> _lang, java.util.Optional<java.lang.String> _type, java.lang.String _firstAddressLine, java.util.Optional<java.lang.String> _additionalAddressLine, java.lang.String _city, java.util.Optional<java.lang.String> _region, java.lang.String _country, java.util.Optional<java.lang.String> _postalCode, java.util.Optional<java.lang.String> _mailRouting, java.util.Optional<java.lang.String> _addressNumberWithinBuilding, java.util.Optional<java.lang.String> _addressNumber) {
			super(_lang, _type, _firstAddressLine, _additionalAddressLine, _city, _region, _country, _postalCode, _mailRouting, _addressNumberWithinBuilding, _addressNumber);
		}
	}

	/**
	 * Holds the eleven fields and the behaviour shared by builder and record. The fields are
	 * public and non-final, and the getters return them directly, so callers receive the stored
	 * String and Optional objects themselves.
	 */
	abstract class _Address__Base__ {
		public java.util.Optional<java.lang.String> _lang;
		public java.util.Optional<java.lang.String> _type;
		public java.lang.String _firstAddressLine;
		public java.util.Optional<java.lang.String> _additionalAddressLine;
		public java.lang.String _city;
		public java.util.Optional<java.lang.String> _region;
		public java.lang.String _country;
		public java.util.Optional<java.lang.String> _postalCode;
		public java.util.Optional<java.lang.String> _mailRouting;
		public java.util.Optional<java.lang.String> _addressNumberWithinBuilding;
		public java.util.Optional<java.lang.String> _addressNumber;

		public _Address__Base__() {
		}

		/**
		 * Assigns all eleven fields in field-id order, matching the argument order build() uses.
		 */
		public _Address__Base__(java.util.Optional<java.lang.String> _lang, java.util.Optional<java.lang.String> _type, java.lang.String _firstAddressLine, java.util.Optional<java.lang.String> _additionalAddressLine, java.lang.String _city, java.util.Optional<java.lang.String> _region, java.lang.String _country, java.util.Optional<java.lang.String> _postalCode, java.util.Optional<java.lang.String> _mailRouting, java.util.Optional<java.lang.String> _addressNumberWithinBuilding, java.util.Optional<java.lang.String> _addressNumber) {
			this._lang = _lang;
			this._type = _type;
			this._firstAddressLine = _firstAddressLine;
			this._additionalAddressLine = _additionalAddressLine;
			this._city = _city;
			this._region = _region;
			this._country = _country;
			this._postalCode = _postalCode;
			this._mailRouting = _mailRouting;
			this._addressNumberWithinBuilding = _addressNumberWithinBuilding;
			this._addressNumber = _addressNumber;
		}

		public java.util.Optional<java.lang.String> getLang() {
			return this._lang;
		}

		public java.util.Optional<java.lang.String> getType() {
			return this._type;
		}

		public java.lang.String getFirstAddressLine() {
			return this._firstAddressLine;
		}

		public java.util.Optional<java.lang.String> getAdditionalAddressLine() {
			return this._additionalAddressLine;
		}

		public java.lang.String getCity() {
			return this._city;
		}

		public java.util.Optional<java.lang.String> getRegion() {
			return this._region;
		}

		public java.lang.String getCountry() {
			return this._country;
		}

		public java.util.Optional<java.lang.String> getPostalCode() {
			return this._postalCode;
		}

		public java.util.Optional<java.lang.String> getMailRouting() {
			return this._mailRouting;
		}

		public java.util.Optional<java.lang.String> getAddressNumberWithinBuilding() {
			return this._addressNumberWithinBuilding;
		}

		public java.util.Optional<java.lang.String> getAddressNumber() {
			return this._addressNumber;
		}

		/**
		 * Hash is computed with Objects.hash over all eleven fields in field-id order, the same
		 * fields equals compares.
		 */
		public int hashCode() {
			return Objects.hash(_lang, _type, _firstAddressLine, _additionalAddressLine, _city, _region, _country, _postalCode, _mailRouting, _addressNumberWithinBuilding, _addressNumber);
		}

		/**
		 * Pairs each schema name with the value at the same position in the second array. Both
		 * arrays follow field-id order.
		 */
		public String toString() {
			return Utils.udtToString("RefData.LEI.Address", new String[] {"lang", "type", "FirstAddressLine", "AdditionalAddressLine", "City", "Region", "Country", "PostalCode", "MailRouting", "AddressNumberWithinBuilding", "AddressNumber"}, new Object[] {_lang, _type, _firstAddressLine, _additionalAddressLine, _city, _region, _country, _postalCode, _mailRouting, _addressNumberWithinBuilding, _addressNumber});
		}

		/**
		 * Compares field by field with Objects.equals, so two empty Optionals match. Only
		 * _AddressConcrete passes the instanceof test, so a builder equals only itself, even when
		 * its values match a record exactly.
		 */
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof _AddressConcrete)) return false;
			_AddressConcrete rhs = (_AddressConcrete)o;
			return Objects.equals(_lang, rhs._lang) && Objects.equals(_type, rhs._type) && Objects.equals(_firstAddressLine, rhs._firstAddressLine) && Objects.equals(_additionalAddressLine, rhs._additionalAddressLine) && Objects.equals(_city, rhs._city) && Objects.equals(_region, rhs._region) && Objects.equals(_country, rhs._country) && Objects.equals(_postalCode, rhs._postalCode) && Objects.equals(_mailRouting, rhs._mailRouting) && Objects.equals(_addressNumberWithinBuilding, rhs._addressNumberWithinBuilding) && Objects.equals(_addressNumber, rhs._addressNumber);
		}

		/**
		 * Empty body, so a Visitor passed here receives no callbacks for any of the fields.
		 */
		public void traverse(Visitor visitor) {
		}

		/**
		 * The record declares no key, so this always returns Optional.empty().
		 */
		public java.util.Optional<? extends Key> get$key() {
			return Optional.empty();
		}

		public TypeDescriptor descriptor() {
			return AddressDescriptor.INSTANCE;
		}

		/**
		 * Reads a field by the same schema names modify uses. Optional fields come back as the
		 * Optional itself; for example, get("Region") on a fresh builder returns Optional.empty().
		 */
		public Object get(String fieldName) {
			switch (fieldName) {
				case "lang":
					return _lang;
				case "type":
					return _type;
				case "FirstAddressLine":
					return _firstAddressLine;
				case "AdditionalAddressLine":
					return _additionalAddressLine;
				case "City":
					return _city;
				case "Region":
					return _region;
				case "Country":
					return _country;
				case "PostalCode":
					return _postalCode;
				case "MailRouting":
					return _mailRouting;
				case "AddressNumberWithinBuilding":
					return _addressNumberWithinBuilding;
				case "AddressNumber":
					return _addressNumber;
				// Unknown names throw AlfaRuntimeException here without the UnknownField
				// constraint type that modify attaches.
				default:
					throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
			}
		}

		/**
		 * No record-level checks exist, so the validation call in build() has no effect for this
		 * type.
		 */
		public void validate(IBuilderConfig __builderConfig) {
		}
	}

	/**
	 * Runtime metadata for Address, shared through INSTANCE. Instance fields initialise top to
	 * bottom before the constructor body calls init(). userType comes first, MODEL is built from
	 * it, the FieldMeta fields read MODEL, and the meta map reads those FieldMeta fields. Each
	 * must stay below what it uses, or it would see null.
	 */
	final class AddressDescriptor extends DefaultTypeDescriptor {
		/**
		 * Must stay above INSTANCE. Static fields initialise top to bottom, and constructing
		 * INSTANCE builds userType from TYPE_NAME.
		 */
		public static String TYPE_NAME = "RefData.LEI.Address";
		/**
		 * The single shared descriptor that the builder, the record and Address.builder(bc) all
		 * refer to.
		 */
		public static AddressDescriptor INSTANCE = new AddressDescriptor();
		/**
		 * Identifies this type to the runtime as a record with the fully qualified name above.
		 */
		private UdtDataType userType = UdtDataType.builder().setUdtType(UdtMetaType.recordType).setFullyQualifiedName(AddressDescriptor.TYPE_NAME).build();
		/**
		 * Schema model loaded from this class and userType. The readers, writers and FieldMeta
		 * entries look fields up in it by schema name, so it has to exist before the FieldMeta
		 * fields are initialised.
		 */
		private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record)loadModel(getClass(), userType);

		/**
		 * Each id is the bit position of its field in the builder's missing set and follows
		 * declaration order 0 to 10. Each name constant is the schema key used by get, modify,
		 * toString and the meta map.
		 */
		public static final short FIELD_ID_LANG = 0;
		public static final String FIELD_LANG = "lang";
		public static final short FIELD_ID_TYPE = 1;
		public static final String FIELD_TYPE = "type";
		public static final short FIELD_ID_FIRSTADDRESSLINE = 2;
		public static final String FIELD_FIRSTADDRESSLINE = "FirstAddressLine";
		public static final short FIELD_ID_ADDITIONALADDRESSLINE = 3;
		public static final String FIELD_ADDITIONALADDRESSLINE = "AdditionalAddressLine";
		public static final short FIELD_ID_CITY = 4;
		public static final String FIELD_CITY = "City";
		public static final short FIELD_ID_REGION = 5;
		public static final String FIELD_REGION = "Region";
		public static final short FIELD_ID_COUNTRY = 6;
		public static final String FIELD_COUNTRY = "Country";
		public static final short FIELD_ID_POSTALCODE = 7;
		public static final String FIELD_POSTALCODE = "PostalCode";
		public static final short FIELD_ID_MAILROUTING = 8;
		public static final String FIELD_MAILROUTING = "MailRouting";
		public static final short FIELD_ID_ADDRESSNUMBERWITHINBUILDING = 9;
		public static final String FIELD_ADDRESSNUMBERWITHINBUILDING = "AddressNumberWithinBuilding";
		public static final short FIELD_ID_ADDRESSNUMBER = 10;
		public static final String FIELD_ADDRESSNUMBER = "AddressNumber";
		/**
		 * Reads an optional string. The inner element reader reads one string against the
		 * Optional's component scalar type, and supplier.optionalValue receives the
		 * OptionalDataType together with that element reader. The model lookups run on every call,
		 * not once.
		 */
		private final Function<DataSupplier, java.util.Optional<java.lang.String>> _langReader = (supplier) -> {
			Function<DataSupplier, java.lang.String> _langElementReader = (elementSupplier) -> elementSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("lang").getDataType()).getComponentType());
			return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("lang").getDataType(), _langElementReader);
		};
		/**
		 * Passes the decoded value through the builder's public setter, so deserialising also
		 * clears the field's missing bit.
		 */
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _langConsumer = (builder, supplier) -> builder.setLang(_langReader.apply(supplier));
		private final Function<DataSupplier, java.util.Optional<java.lang.String>> _typeReader = (supplier) -> {
			Function<DataSupplier, java.lang.String> _typeElementReader = (elementSupplier) -> elementSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("type").getDataType()).getComponentType());
			return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("type").getDataType(), _typeElementReader);
		};
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _typeConsumer = (builder, supplier) -> builder.setType(_typeReader.apply(supplier));
		/**
		 * Required fields have no Optional wrapper, so the scalar type is taken straight from the
		 * field's data type.
		 */
		private final Function<DataSupplier, java.lang.String> _firstAddressLineReader = (supplier) -> supplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)MODEL.getAllFields().get("FirstAddressLine").getDataType());
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _firstAddressLineConsumer = (builder, supplier) -> builder.setFirstAddressLine(_firstAddressLineReader.apply(supplier));
		private final Function<DataSupplier, java.util.Optional<java.lang.String>> _additionalAddressLineReader = (supplier) -> {
			Function<DataSupplier, java.lang.String> _additionalAddressLineElementReader = (elementSupplier) -> elementSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("AdditionalAddressLine").getDataType()).getComponentType());
			return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("AdditionalAddressLine").getDataType(), _additionalAddressLineElementReader);
		};
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _additionalAddressLineConsumer = (builder, supplier) -> builder.setAdditionalAddressLine(_additionalAddressLineReader.apply(supplier));
		private final Function<DataSupplier, java.lang.String> _cityReader = (supplier) -> supplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)MODEL.getAllFields().get("City").getDataType());
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _cityConsumer = (builder, supplier) -> builder.setCity(_cityReader.apply(supplier));
		private final Function<DataSupplier, java.util.Optional<java.lang.String>> _regionReader = (supplier) -> {
			Function<DataSupplier, java.lang.String> _regionElementReader = (elementSupplier) -> elementSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("Region").getDataType()).getComponentType());
			return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("Region").getDataType(), _regionElementReader);
		};
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _regionConsumer = (builder, supplier) -> builder.setRegion(_regionReader.apply(supplier));
		private final Function<DataSupplier, java.lang.String> _countryReader = (supplier) -> supplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)MODEL.getAllFields().get("Country").getDataType());
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _countryConsumer = (builder, supplier) -> builder.setCountry(_countryReader.apply(supplier));
		private final Function<DataSupplier, java.util.Optional<java.lang.String>> _postalCodeReader = (supplier) -> {
			Function<DataSupplier, java.lang.String> _postalCodeElementReader = (elementSupplier) -> elementSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("PostalCode").getDataType()).getComponentType());
			return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("PostalCode").getDataType(), _postalCodeElementReader);
		};
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _postalCodeConsumer = (builder, supplier) -> builder.setPostalCode(_postalCodeReader.apply(supplier));
		private final Function<DataSupplier, java.util.Optional<java.lang.String>> _mailRoutingReader = (supplier) -> {
			Function<DataSupplier, java.lang.String> _mailRoutingElementReader = (elementSupplier) -> elementSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("MailRouting").getDataType()).getComponentType());
			return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("MailRouting").getDataType(), _mailRoutingElementReader);
		};
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _mailRoutingConsumer = (builder, supplier) -> builder.setMailRouting(_mailRoutingReader.apply(supplier));
		private final Function<DataSupplier, java.util.Optional<java.lang.String>> _addressNumberWithinBuildingReader = (supplier) -> {
			Function<DataSupplier, java.lang.String> _addressNumberWithinBuildingElementReader = (elementSupplier) -> elementSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("AddressNumberWithinBuilding").getDataType()).getComponentType());
			return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("AddressNumberWithinBuilding").getDataType(), _addressNumberWithinBuildingElementReader);
		};
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _addressNumberWithinBuildingConsumer = (builder, supplier) -> builder.setAddressNumberWithinBuilding(_addressNumberWithinBuildingReader.apply(supplier));
		private final Function<DataSupplier, java.util.Optional<java.lang.String>> _addressNumberReader = (supplier) -> {
			Function<DataSupplier, java.lang.String> _addressNumberElementReader = (elementSupplier) -> elementSupplier.stringValue((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("AddressNumber").getDataType()).getComponentType());
			return supplier.optionalValue((OptionalDataType)MODEL.getAllFields().get("AddressNumber").getDataType(), _addressNumberElementReader);
		};
		private final BiConsumer<_AddressBuilderImpl, DataSupplier> _addressNumberConsumer = (builder, supplier) -> builder.setAddressNumber(_addressNumberReader.apply(supplier));
		/**
		 * Mirror of the reader. consume receives the OptionalDataType and the Optional, along with
		 * an element writer that handles a single string using the component scalar type.
		 */
		private final BiConsumer<java.util.Optional<java.lang.String>, DataConsumer> _langWriter = (value, consumer) -> {
			BiConsumer<java.lang.String, DataConsumer> _langElementWriter = (elementValue, elementConsumer) -> elementConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("lang").getDataType()).getComponentType(), elementValue);
			consumer.consume((OptionalDataType)MODEL.getAllFields().get("lang").getDataType(), value, _langElementWriter);
		};
		/**
		 * Fetches the value through the Address getter and hands it to the writer. Writing
		 * therefore needs only the interface, not the concrete class.
		 */
		private final BiConsumer<Address, DataConsumer> _langSupplier = (address, consumer) -> _langWriter.accept(address.getLang(), consumer);
		private final BiConsumer<java.util.Optional<java.lang.String>, DataConsumer> _typeWriter = (value, consumer) -> {
			BiConsumer<java.lang.String, DataConsumer> _typeElementWriter = (elementValue, elementConsumer) -> elementConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("type").getDataType()).getComponentType(), elementValue);
			consumer.consume((OptionalDataType)MODEL.getAllFields().get("type").getDataType(), value, _typeElementWriter);
		};
		private final BiConsumer<Address, DataConsumer> _typeSupplier = (address, consumer) -> _typeWriter.accept(address.getType(), consumer);
		/**
		 * Required string written with its scalar type directly, with no Optional step.
		 */
		private final BiConsumer<java.lang.String, DataConsumer> _firstAddressLineWriter = (value, consumer) -> consumer.consume((schemarise.alfa.runtime.model.ScalarDataType)MODEL.getAllFields().get("FirstAddressLine").getDataType(), value);
		private final BiConsumer<Address, DataConsumer> _firstAddressLineSupplier = (address, consumer) -> _firstAddressLineWriter.accept(address.getFirstAddressLine(), consumer);
		private final BiConsumer<java.util.Optional<java.lang.String>, DataConsumer> _additionalAddressLineWriter = (value, consumer) -> {
			BiConsumer<java.lang.String, DataConsumer> _additionalAddressLineElementWriter = (elementValue, elementConsumer) -> elementConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("AdditionalAddressLine").getDataType()).getComponentType(), elementValue);
			consumer.consume((OptionalDataType)MODEL.getAllFields().get("AdditionalAddressLine").getDataType(), value, _additionalAddressLineElementWriter);
		};
		private final BiConsumer<Address, DataConsumer> _additionalAddressLineSupplier = (address, consumer) -> _additionalAddressLineWriter.accept(address.getAdditionalAddressLine(), consumer);
		private final BiConsumer<java.lang.String, DataConsumer> _cityWriter = (value, consumer) -> consumer.consume((schemarise.alfa.runtime.model.ScalarDataType)MODEL.getAllFields().get("City").getDataType(), value);
		private final BiConsumer<Address, DataConsumer> _citySupplier = (address, consumer) -> _cityWriter.accept(address.getCity(), consumer);
		private final BiConsumer<java.util.Optional<java.lang.String>, DataConsumer> _regionWriter = (value, consumer) -> {
			BiConsumer<java.lang.String, DataConsumer> _regionElementWriter = (elementValue, elementConsumer) -> elementConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("Region").getDataType()).getComponentType(), elementValue);
			consumer.consume((OptionalDataType)MODEL.getAllFields().get("Region").getDataType(), value, _regionElementWriter);
		};
		private final BiConsumer<Address, DataConsumer> _regionSupplier = (address, consumer) -> _regionWriter.accept(address.getRegion(), consumer);
		private final BiConsumer<java.lang.String, DataConsumer> _countryWriter = (value, consumer) -> consumer.consume((schemarise.alfa.runtime.model.ScalarDataType)MODEL.getAllFields().get("Country").getDataType(), value);
		private final BiConsumer<Address, DataConsumer> _countrySupplier = (address, consumer) -> _countryWriter.accept(address.getCountry(), consumer);
		private final BiConsumer<java.util.Optional<java.lang.String>, DataConsumer> _postalCodeWriter = (value, consumer) -> {
			BiConsumer<java.lang.String, DataConsumer> _postalCodeElementWriter = (elementValue, elementConsumer) -> elementConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("PostalCode").getDataType()).getComponentType(), elementValue);
			consumer.consume((OptionalDataType)MODEL.getAllFields().get("PostalCode").getDataType(), value, _postalCodeElementWriter);
		};
		private final BiConsumer<Address, DataConsumer> _postalCodeSupplier = (address, consumer) -> _postalCodeWriter.accept(address.getPostalCode(), consumer);
		private final BiConsumer<java.util.Optional<java.lang.String>, DataConsumer> _mailRoutingWriter = (value, consumer) -> {
			BiConsumer<java.lang.String, DataConsumer> _mailRoutingElementWriter = (elementValue, elementConsumer) -> elementConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("MailRouting").getDataType()).getComponentType(), elementValue);
			consumer.consume((OptionalDataType)MODEL.getAllFields().get("MailRouting").getDataType(), value, _mailRoutingElementWriter);
		};
		private final BiConsumer<Address, DataConsumer> _mailRoutingSupplier = (address, consumer) -> _mailRoutingWriter.accept(address.getMailRouting(), consumer);
		private final BiConsumer<java.util.Optional<java.lang.String>, DataConsumer> _addressNumberWithinBuildingWriter = (value, consumer) -> {
			BiConsumer<java.lang.String, DataConsumer> _addressNumberWithinBuildingElementWriter = (elementValue, elementConsumer) -> elementConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("AddressNumberWithinBuilding").getDataType()).getComponentType(), elementValue);
			consumer.consume((OptionalDataType)MODEL.getAllFields().get("AddressNumberWithinBuilding").getDataType(), value, _addressNumberWithinBuildingElementWriter);
		};
		private final BiConsumer<Address, DataConsumer> _addressNumberWithinBuildingSupplier = (address, consumer) -> _addressNumberWithinBuildingWriter.accept(address.getAddressNumberWithinBuilding(), consumer);
		private final BiConsumer<java.util.Optional<java.lang.String>, DataConsumer> _addressNumberWriter = (value, consumer) -> {
			BiConsumer<java.lang.String, DataConsumer> _addressNumberElementWriter = (elementValue, elementConsumer) -> elementConsumer.consume((schemarise.alfa.runtime.model.ScalarDataType)((OptionalDataType)MODEL.getAllFields().get("AddressNumber").getDataType()).getComponentType(), elementValue);
			consumer.consume((OptionalDataType)MODEL.getAllFields().get("AddressNumber").getDataType(), value, _addressNumberElementWriter);
		};
		private final BiConsumer<Address, DataConsumer> _addressNumberSupplier = (address, consumer) -> _addressNumberWriter.accept(address.getAddressNumber(), consumer);

		/**
		 * Looks the name up in _fieldsMeta_. For an unknown name the map returns null, and the
		 * chained getSupplier() call then throws NullPointerException rather than
		 * AlfaRuntimeException.
		 */
		public Optional<BiConsumer<Address, DataConsumer>> getFieldSupplier(String fieldName) {
			return _fieldsMeta_.get(fieldName).getSupplier();
		}

		/**
		 * Same lookup, returning the consumer that applies a decoded value to a builder. Unknown
		 * names fail with NullPointerException in the same way.
		 */
		public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
			return _fieldsMeta_.get(fieldName).getConsumer();
		}

		/**
		 * Each FieldMeta bundles one field's four lambdas with its model entry. These fields must
		 * sit above _fieldsMeta_, whose initialiser reads them.
		 */
		public FieldMeta langMeta = new FieldMeta(Optional.of(_langSupplier), Optional.of(_langConsumer), Optional.of(_langWriter), Optional.of(_langReader), MODEL.getAllFields().get("lang"));
		public FieldMeta typeMeta = new FieldMeta(Optional.of(_typeSupplier), Optional.of(_typeConsumer), Optional.of(_typeWriter), Optional.of(_typeReader), MODEL.getAllFields().get("type"));
		public FieldMeta firstAddressLineMeta = new FieldMeta(Optional.of(_firstAddressLineSupplier), Optional.of(_firstAddressLineConsumer), Optional.of(_firstAddressLineWriter), Optional.of(_firstAddressLineReader), MODEL.getAllFields().get("FirstAddressLine"));
		public FieldMeta additionalAddressLineMeta = new FieldMeta(Optional.of(_additionalAddressLineSupplier), Optional.of(_additionalAddressLineConsumer), Optional.of(_additionalAddressLineWriter), Optional.of(_additionalAddressLineReader), MODEL.getAllFields().get("AdditionalAddressLine"));
		public FieldMeta cityMeta = new FieldMeta(Optional.of(_citySupplier), Optional.of(_cityConsumer), Optional.of(_cityWriter), Optional.of(_cityReader), MODEL.getAllFields().get("City"));
		public FieldMeta regionMeta = new FieldMeta(Optional.of(_regionSupplier), Optional.of(_regionConsumer), Optional.of(_regionWriter), Optional.of(_regionReader), MODEL.getAllFields().get("Region"));
		public FieldMeta countryMeta = new FieldMeta(Optional.of(_countrySupplier), Optional.of(_countryConsumer), Optional.of(_countryWriter), Optional.of(_countryReader), MODEL.getAllFields().get("Country"));
		public FieldMeta postalCodeMeta = new FieldMeta(Optional.of(_postalCodeSupplier), Optional.of(_postalCodeConsumer), Optional.of(_postalCodeWriter), Optional.of(_postalCodeReader), MODEL.getAllFields().get("PostalCode"));
		public FieldMeta mailRoutingMeta = new FieldMeta(Optional.of(_mailRoutingSupplier), Optional.of(_mailRoutingConsumer), Optional.of(_mailRoutingWriter), Optional.of(_mailRoutingReader), MODEL.getAllFields().get("MailRouting"));
		public FieldMeta addressNumberWithinBuildingMeta = new FieldMeta(Optional.of(_addressNumberWithinBuildingSupplier), Optional.of(_addressNumberWithinBuildingConsumer), Optional.of(_addressNumberWithinBuildingWriter), Optional.of(_addressNumberWithinBuildingReader), MODEL.getAllFields().get("AddressNumberWithinBuilding"));
		public FieldMeta addressNumberMeta = new FieldMeta(Optional.of(_addressNumberSupplier), Optional.of(_addressNumberConsumer), Optional.of(_addressNumberWriter), Optional.of(_addressNumberReader), MODEL.getAllFields().get("AddressNumber"));

		/**
		 * Reports that this type has a builder.
		 */
		public boolean hasBuilder() {
			return true;
		}

		/**
		 * Reports that records of this type can be converted back into a builder.
		 */
		public boolean convertableToBuilder() {
			return true;
		}

		/**
		 * Always returns the default builder. Unlike Address.builder(bc), it never asks a custom
		 * factory to create the builder, though build() may still use one for the record.
		 */
		public AddressBuilder builder() {
			return new Address._AddressBuilderImpl();
		}

		public AddressBuilder builder(IBuilderConfig cc) {
			return new Address._AddressBuilderImpl(cc);
		}

		/**
		 * init() runs only after every instance field initialiser in this class, including the
		 * maps declared below, because initialisers execute before the constructor body.
		 */
		public AddressDescriptor() {
			init();
		}

		/**
		 * No asserts are declared for this type, so this map is empty and read-only.
		 */
		protected Map<String, Assert> _asserts_ = Collections.unmodifiableMap(new LinkedHashMap() {
		});
		/**
		 * The anonymous LinkedHashMap subclass fills itself in an instance initialiser, so entries
		 * keep field-id order. unmodifiableMap then blocks later changes. The raw types leave the
		 * entries unchecked by the compiler.
		 */
		protected Map<String, FieldMeta<Address>> _fieldsMeta_ = Collections.unmodifiableMap(new LinkedHashMap() {
			{
				put("lang", AddressDescriptor.this.langMeta);
				put("type", AddressDescriptor.this.typeMeta);
				put("FirstAddressLine", AddressDescriptor.this.firstAddressLineMeta);
				put("AdditionalAddressLine", AddressDescriptor.this.additionalAddressLineMeta);
				put("City", AddressDescriptor.this.cityMeta);
				put("Region", AddressDescriptor.this.regionMeta);
				put("Country", AddressDescriptor.this.countryMeta);
				put("PostalCode", AddressDescriptor.this.postalCodeMeta);
				put("MailRouting", AddressDescriptor.this.mailRoutingMeta);
				put("AddressNumberWithinBuilding", AddressDescriptor.this.addressNumberWithinBuildingMeta);
				put("AddressNumber", AddressDescriptor.this.addressNumberMeta);
			}
		});

		public UdtDataType getUdtDataType() {
			return this.userType;
		}

		public Map<String, Assert> getAsserts() {
			return _asserts_;
		}

		/**
		 * Entries iterate in field-id order from "lang" to "AddressNumber" because the backing map
		 * is a LinkedHashMap.
		 */
		public Map<String, FieldMeta<Address>> getAllFieldsMeta() {
			return _fieldsMeta_;
		}

		/**
		 * Maps a numeric id back to its schema name; for example, 4 gives "City" and 10 gives
		 * "AddressNumber". Ids outside 0 to 10, including negatives, throw AlfaRuntimeException.
		 */
		public String fieldIdName(int id) {
			switch (id) {
				case FIELD_ID_LANG:
					return FIELD_LANG;
				case FIELD_ID_TYPE:
					return FIELD_TYPE;
				case FIELD_ID_FIRSTADDRESSLINE:
					return FIELD_FIRSTADDRESSLINE;
				case FIELD_ID_ADDITIONALADDRESSLINE:
					return FIELD_ADDITIONALADDRESSLINE;
				case FIELD_ID_CITY:
					return FIELD_CITY;
				case FIELD_ID_REGION:
					return FIELD_REGION;
				case FIELD_ID_COUNTRY:
					return FIELD_COUNTRY;
				case FIELD_ID_POSTALCODE:
					return FIELD_POSTALCODE;
				case FIELD_ID_MAILROUTING:
					return FIELD_MAILROUTING;
				case FIELD_ID_ADDRESSNUMBERWITHINBUILDING:
					return FIELD_ADDRESSNUMBERWITHINBUILDING;
				case FIELD_ID_ADDRESSNUMBER:
					return FIELD_ADDRESSNUMBER;
				default:
					throw new AlfaRuntimeException("Unknown field id " + id);
			}
		}

		/**
		 * Returns a constant string stored in this class; nothing here computes it from the fields
		 * or the model at run time.
		 */
		public String getChecksum() {
			return "67497b9c:133c8484";

		}
	}
}
