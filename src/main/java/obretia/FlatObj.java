/*
 * Models a fourteen-field sales order record for the Alfa runtime with four parts: a read-only
 * interface, a builder that collects values, a concrete value class, and a descriptor that exposes
 * field metadata and per-field read/write lambdas. Callers get a builder from FlatObj.builder or
 * from the descriptor. Each setter clears one bit in a missing-fields set, and build checks that
 * set, creates the object directly or through a configured custom factory, and may validate it.
 * The builder and the concrete class share one abstract base that holds all field storage,
 * getters, equality and lookup by field name. The descriptor's lambdas let outside code stream
 * fields out to a DataConsumer and fill a builder from a DataSupplier, using field types from a
 * loaded model.
 */
package obretia;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.Key;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
import com.schemarise.alfa.runtime.utils.PathCreator;
import com.schemarise.alfa.runtime.utils.Utils;

import java.time.LocalDate;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.ScalarDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

/**
 * The record interface: fourteen getters plus static builder factories and default toBuilder
 * conversions. Instances come from _FlatObjBuilderImpl.build or from a custom builder factory.
 */
@SuppressWarnings("unchecked")
public interface FlatObj
      extends com.schemarise.alfa.runtime.Record
{
    /**
     * Accessors are declared in field-id order, from Region (id 0) to TotalProfit (id 13). The
     * same order is repeated in the constructors, the toString arrays, hashCode, the factory
     * create call and the descriptor map, so keep these positions aligned when adding a field.
     */
    String getRegion();
    String getCountry();
    FlatObj__ItemType getItemType();
    String getSalesChannel();
    FlatObj__OrderPriority getOrderPriority();
    LocalDate getOrderDate();
    String getOrderID();
    LocalDate getShipDate();
    /**
     * UnitsSold is a primitive long and the five fields below are primitive doubles, so where one
     * is unset it reads as 0 or 0.0 rather than null.
     */
    long getUnitsSold();
    double getUnitPrice();
    double getUnitCost();
    double getTotalRevenue();
    double getTotalCost();
    double getTotalProfit();

    /**
     * Creates the built-in builder with the shared default BuilderConfig and does not consult a
     * custom builder factory at creation time. build still checks that default config for a
     * factory.
     */
    static FlatObjBuilder builder() 
    { 
    	return new _FlatObjBuilderImpl(); 
    }
    
    /**
     * When the config carries a custom builder factory, creation is delegated to it with this
     * type's descriptor and the result is cast to FlatObjBuilder, so a factory returning any other
     * type fails here with a ClassCastException. Otherwise the built-in builder is created with
     * the given config.
     */
    static FlatObjBuilder builder(IBuilderConfig bc)
    { 
    	if ( bc.getCustomBuilderFactory().isPresent() )
    		return (FlatObjBuilder) bc.getCustomBuilderFactory().get().builder(bc, FlatObjDescriptor.INSTANCE);
    	else    	
    		return new _FlatObjBuilderImpl(bc); 
    }
    
    /**
     * Converts this object back into a builder by handing itself and the config to
     * AlfaUtils.toBuilder. The builder type B is inferred from the call site and is not checked in
     * this method.
     */
    default <B extends Builder> B toBuilder(IBuilderConfig bc)
    {
    	return AlfaUtils.toBuilder(bc, this);
    }
    
    /**
     * Same conversion, using the shared BuilderConfig.getInstance() configuration.
     */
    default <B extends Builder> B toBuilder()
    {
    	return toBuilder(BuilderConfig.getInstance());
    }
    

    /**
    * FlatObj fluent interface style builder.
    */
    public interface FlatObjBuilder
    	extends Builder, AlfaObject
    {
        /**
         * Each setter returns the builder itself so calls can be chained. Each getter reads back
         * the value currently held, which is null or zero until its setter runs.
         */
        FlatObjBuilder setRegion( String v);
        String getRegion();
        FlatObjBuilder setCountry( String v);
        String getCountry();
        FlatObjBuilder setItemType( FlatObj__ItemType v);
        FlatObj__ItemType getItemType();
        FlatObjBuilder setSalesChannel( String v);
        String getSalesChannel();
        FlatObjBuilder setOrderPriority( FlatObj__OrderPriority v);
        FlatObj__OrderPriority getOrderPriority();
        FlatObjBuilder setOrderDate( LocalDate v);
        LocalDate getOrderDate();
        FlatObjBuilder setOrderID( String v);
        String getOrderID();
        FlatObjBuilder setShipDate( LocalDate v);
        LocalDate getShipDate();
        FlatObjBuilder setUnitsSold( long v);
        long getUnitsSold();
        FlatObjBuilder setUnitPrice( double v);
        double getUnitPrice();
        FlatObjBuilder setUnitCost( double v);
        double getUnitCost();
        FlatObjBuilder setTotalRevenue( double v);
        double getTotalRevenue();
        FlatObjBuilder setTotalCost( double v);
        double getTotalCost();
        FlatObjBuilder setTotalProfit( double v);
        double getTotalProfit();

        /**
         * Checks that all fields were set, then creates the record; see _FlatObjBuilderImpl.build
         * for the order of steps.
         */
        FlatObj build();
    }

    /**
     * Builder implementation that inherits the fourteen storage fields from _FlatObj__Base__ and
     * fills them in place, so getters and toString work on a partly filled builder. On the default
     * path, each build call copies the current values into a fresh object. The builder can
     * therefore keep being used, and values set afterwards do not reach objects already built.
     */
    final class _FlatObjBuilderImpl
		extends _FlatObj__Base__
		implements FlatObjBuilder
    {
		/**
		 * Configuration fixed at construction. build reads its custom builder factory and its
		 * validate-on-build flag.
		 */
		private final IBuilderConfig __builderConfig;

        /**
         * Holds one bit per field id, set while that field is still unset. build hands it to
         * Utils.assertMandatoryFieldsSet and validates only when it is empty. Example: after
         * setRegion and setOrderID, bits 0 and 6 are clear and the other twelve remain set.
         */
        private BitSet __missingFields;
        
        /**
         * Uses the process-wide default configuration from BuilderConfig.getInstance().
         */
        private _FlatObjBuilderImpl()
        {
            this(BuilderConfig.getInstance());
        }
        
        private  _FlatObjBuilderImpl(IBuilderConfig cc) 
        {
            this.__builderConfig = cc;

            // Fill the bit set with 1's for all bits from bit 0 to nbFields -1
            this.__missingFields = new BitSet(14);
            // The end index is exclusive, so this marks indices 0 to 13. This 14, the 14 passed in
            // build, and the largest field id (13) must stay in step; a field with id 14 or more
            // would never be marked missing.
            this.__missingFields.set(0, 14);
        }
        
        /**
         * Accessor that build uses for every config lookup.
         */
        protected IBuilderConfig builderConfig()
        {
            return __builderConfig;
        }
        
        /**
         * Always the shared FlatObjDescriptor.INSTANCE; build also passes it to a custom factory's
         * create call.
         */
        public TypeDescriptor descriptor()
        {
            return FlatObjDescriptor.INSTANCE;
        }
        
        /**
         * All fourteen setters follow the same pattern: null check, store, clear the field's
         * missing bit, return this. The check runs first, so if it rejects the value, neither the
         * field nor its bit changes. Setting a field twice just overwrites it, and the bit stays
         * clear.
         */
        public FlatObjBuilder setRegion(String v)
        { 
        	AlfaUtils.notNull("Region", v);
            this._region = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_REGION); 
            
            return this;
        }                    


        public FlatObjBuilder setCountry(String v)
        { 
        	AlfaUtils.notNull("Country", v);
            this._country = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_COUNTRY); 
            
            return this;
        }                    


        /**
         * ItemType and OrderPriority hold values of FlatObj__ItemType and FlatObj__OrderPriority.
         * The descriptor reads these two with enumValue rather than a scalar read.
         */
        public FlatObjBuilder setItemType(FlatObj__ItemType v)
        { 
        	AlfaUtils.notNull("ItemType", v);
            this._itemType = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_ITEMTYPE); 
            
            return this;
        }                    


        public FlatObjBuilder setSalesChannel(String v)
        { 
        	AlfaUtils.notNull("SalesChannel", v);
            this._salesChannel = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_SALESCHANNEL); 
            
            return this;
        }                    


        public FlatObjBuilder setOrderPriority(FlatObj__OrderPriority v)
        { 
        	AlfaUtils.notNull("OrderPriority", v);
            this._orderPriority = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_ORDERPRIORITY); 
            
            return this;
        }                    


        /**
         * OrderDate and ShipDate are stored independently; no ordering between the two dates is
         * checked here or in validate.
         */
        public FlatObjBuilder setOrderDate(LocalDate v)
        { 
        	AlfaUtils.notNull("OrderDate", v);
            this._orderDate = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_ORDERDATE); 
            
            return this;
        }                    


        /**
         * OrderID is the only field that validate checks: its length goes through a range check
         * with the bounds 9 and 10.
         */
        public FlatObjBuilder setOrderID(String v)
        { 
        	AlfaUtils.notNull("OrderID", v);
            this._orderID = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_ORDERID); 
            
            return this;
        }                    


        public FlatObjBuilder setShipDate(LocalDate v)
        { 
        	AlfaUtils.notNull("ShipDate", v);
            this._shipDate = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_SHIPDATE); 
            
            return this;
        }                    


        /**
         * The long is boxed only for the notNull call and is stored unchanged. No range is
         * checked, so 0 and negative counts are accepted.
         */
        public FlatObjBuilder setUnitsSold(long v)
        { 
        	AlfaUtils.notNull("UnitsSold", v);
            this._unitsSold = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_UNITSSOLD); 
            
            return this;
        }                    


        /**
         * No relation between UnitPrice, UnitCost and the three totals is enforced. Each double,
         * including a negative value or NaN, is stored as given.
         */
        public FlatObjBuilder setUnitPrice(double v)
        { 
        	AlfaUtils.notNull("UnitPrice", v);
            this._unitPrice = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_UNITPRICE); 
            
            return this;
        }                    


        public FlatObjBuilder setUnitCost(double v)
        { 
        	AlfaUtils.notNull("UnitCost", v);
            this._unitCost = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_UNITCOST); 
            
            return this;
        }                    


        public FlatObjBuilder setTotalRevenue(double v)
        { 
        	AlfaUtils.notNull("TotalRevenue", v);
            this._totalRevenue = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_TOTALREVENUE); 
            
            return this;
        }                    


        public FlatObjBuilder setTotalCost(double v)
        { 
        	AlfaUtils.notNull("TotalCost", v);
            this._totalCost = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_TOTALCOST); 
            
            return this;
        }                    


        public FlatObjBuilder setTotalProfit(double v)
        { 
        	AlfaUtils.notNull("TotalProfit", v);
            this._totalProfit = v; 
            clearMissingFlag(FlatObjDescriptor.FIELD_ID_TOTALPROFIT); 
            
            return this;
        }                    


        /**
         * Sets a field by its exact, case-sensitive name by casting val and calling the matching
         * setter, so the same null check and missing-bit bookkeeping apply. For UnitsSold and the
         * doubles, the cast is to a wrapper type that is then unboxed: a null val throws
         * NullPointerException, and modify("UnitsSold", 5) fails with ClassCastException because 5
         * boxes to Integer (pass 5L). A null fieldName makes the String switch throw
         * NullPointerException.
         */
        public void modify(String fieldName, Object val)
        {
            switch(fieldName)
            {
		        case "Region" :
		        {
					setRegion((String)val);
		            break;
		        }
		        case "Country" :
		        {
					setCountry((String)val);
		            break;
		        }
		        case "ItemType" :
		        {
					setItemType((FlatObj__ItemType)val);
		            break;
		        }
		        case "SalesChannel" :
		        {
					setSalesChannel((String)val);
		            break;
		        }
		        case "OrderPriority" :
		        {
					setOrderPriority((FlatObj__OrderPriority)val);
		            break;
		        }
		        case "OrderDate" :
		        {
					setOrderDate((LocalDate)val);
		            break;
		        }
		        case "OrderID" :
		        {
					setOrderID((String)val);
		            break;
		        }
		        case "ShipDate" :
		        {
					setShipDate((LocalDate)val);
		            break;
		        }
		        case "UnitsSold" :
		        {
					setUnitsSold((Long)val);
		            break;
		        }
		        case "UnitPrice" :
		        {
					setUnitPrice((Double)val);
		            break;
		        }
		        case "UnitCost" :
		        {
					setUnitCost((Double)val);
		            break;
		        }
		        case "TotalRevenue" :
		        {
					setTotalRevenue((Double)val);
		            break;
		        }
		        case "TotalCost" :
		        {
					setTotalCost((Double)val);
		            break;
		        }
		        case "TotalProfit" :
		        {
					setTotalProfit((Double)val);
		            break;
		        }
		    // Any name not listed above, including a differently cased one such as "region", is
		    // rejected with an UnknownField constraint.
		    default:
                   throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
            }
        }
        
        @Override
        public FlatObj build()
        {
            // Runs first, before any object is created, with the missing-field bits and the count
            // 14. The utility and the config decide what happens when bits remain set.
            Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 14, FlatObjDescriptor.INSTANCE);

            FlatObj obj;

            // With a custom factory, the config and descriptor are passed first, then the raw
            // values in field-id order from Region to TotalProfit.
            if ( builderConfig().getCustomBuilderFactory().isPresent() )
            {
                obj = builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), this._region, this._country, this._itemType, this._salesChannel, this._orderPriority, this._orderDate, this._orderID, this._shipDate, this._unitsSold, this._unitPrice, this._unitCost, this._totalRevenue, this._totalCost, this._totalProfit );
            }
            else
            {
                // Default path: a new _FlatObjConcrete receives the current values, so later
                // setter calls on this builder do not affect it.
                obj = new _FlatObjConcrete( this._region, this._country, this._itemType, this._salesChannel, this._orderPriority, this._orderDate, this._orderID, this._shipDate, this._unitsSold, this._unitPrice, this._unitCost, this._totalRevenue, this._totalCost, this._totalProfit );
            }

            // Validation runs only when the config asks for it and every missing bit has been
            // cleared. An object that got past the mandatory check with fields unset is returned
            // without calling validate, so validate's getOrderID().length() is never reached with
            // OrderID unset.
            if ( builderConfig().shouldValidateOnBuild() && __missingFields.isEmpty() )
                obj.validate(builderConfig());
            
            return obj;
        }
        
        /**
         * The short id widens to int for BitSet.clear, and clearing a bit that is already clear
         * has no effect.
         */
        private void clearMissingFlag(short flag) 
        {
            __missingFields.clear(flag);
        }

        /**
         * Shows the builder's current state. Unset reference fields are passed as null and unset
         * numeric fields as 0 or 0.0, so the output cannot tell an unset number from an explicit
         * zero.
         */
        @Override
        public String toString()
        {
            return Utils.udtToString(
                "obretia.FlatObj",
                new String[]{"Region", "Country", "ItemType", "SalesChannel", "OrderPriority", "OrderDate", "OrderID", "ShipDate", "UnitsSold", "UnitPrice", "UnitCost", "TotalRevenue", "TotalCost", "TotalProfit" },
                new Object[]{_region, _country, _itemType, _salesChannel, _orderPriority, _orderDate, _orderID, _shipDate, _unitsSold, _unitPrice, _unitCost, _totalRevenue, _totalCost, _totalProfit }
            );
        }

    }

    /**
     * Value class returned on the default build path; state, getters, equality and validation all
     * come from _FlatObj__Base__. Its constructors are private, so only code inside FlatObj can
     * create one.
     */
    final static class _FlatObjConcrete
    	extends FlatObj._FlatObj__Base__
		implements FlatObj
    {
    	private _FlatObjConcrete(){}

        /**
         * Passes the fourteen values straight to the base constructor in field-id order. No checks
         * run here, so rejecting nulls is left to the builder setters.
         */
        private _FlatObjConcrete( String _region, String _country, FlatObj__ItemType _itemType, String _salesChannel, FlatObj__OrderPriority _orderPriority, LocalDate _orderDate, String _orderID, LocalDate _shipDate, long _unitsSold, double _unitPrice, double _unitCost, double _totalRevenue, double _totalCost, double _totalProfit )
        { 
            super(_region, _country, _itemType, _salesChannel, _orderPriority, _orderDate, _orderID, _shipDate, _unitsSold, _unitPrice, _unitCost, _totalRevenue, _totalCost, _totalProfit);
        }
    }
    
    /**
     * Storage and behaviour shared by the builder and the value class: fields, getters, hashCode,
     * equals, toString, name-based get, and validate.
     */
    abstract class _FlatObj__Base__
    {
		/**
		 * Field storage in field-id order. The builder setters write these fields directly, and
		 * the getters, get, equals, hashCode and toString read them.
		 */
		public String _region;
		public String _country;
		public FlatObj__ItemType _itemType;
		public String _salesChannel;
		public FlatObj__OrderPriority _orderPriority;
		public LocalDate _orderDate;
		public String _orderID;
		public LocalDate _shipDate;
		public long _unitsSold;
		public double _unitPrice;
		public double _unitCost;
		public double _totalRevenue;
		public double _totalCost;
		public double _totalProfit;

        /**
         * Leaves every reference field null and every numeric field 0; a new builder starts from
         * this state through its implicit super() call.
         */
        public _FlatObj__Base__()
        {
        }

        /**
         * Plain positional copy used by _FlatObjConcrete, with arguments in field-id order.
         * Because several neighbouring arguments share a type (String or double), the compiler
         * cannot catch two of them being swapped.
         */
        public _FlatObj__Base__( String _region, String _country, FlatObj__ItemType _itemType, String _salesChannel, FlatObj__OrderPriority _orderPriority, LocalDate _orderDate, String _orderID, LocalDate _shipDate, long _unitsSold, double _unitPrice, double _unitCost, double _totalRevenue, double _totalCost, double _totalProfit )
        {
            this._region = _region;
            this._country = _country;
            this._itemType = _itemType;
            this._salesChannel = _salesChannel;
            this._orderPriority = _orderPriority;
            this._orderDate = _orderDate;
            this._orderID = _orderID;
            this._shipDate = _shipDate;
            this._unitsSold = _unitsSold;
            this._unitPrice = _unitPrice;
            this._unitCost = _unitCost;
            this._totalRevenue = _totalRevenue;
            this._totalCost = _totalCost;
            this._totalProfit = _totalProfit;
        }

        
        public String getRegion()
        {
        	return this._region;
        }
        
        public String getCountry()
        {
        	return this._country;
        }
        
        public FlatObj__ItemType getItemType()
        {
        	return this._itemType;
        }
        
        public String getSalesChannel()
        {
        	return this._salesChannel;
        }
        
        public FlatObj__OrderPriority getOrderPriority()
        {
        	return this._orderPriority;
        }
        
        public LocalDate getOrderDate()
        {
        	return this._orderDate;
        }
        
        public String getOrderID()
        {
        	return this._orderID;
        }
        
        public LocalDate getShipDate()
        {
        	return this._shipDate;
        }
        
        public long getUnitsSold()
        {
        	return this._unitsSold;
        }
        
        public double getUnitPrice()
        {
        	return this._unitPrice;
        }
        
        public double getUnitCost()
        {
        	return this._unitCost;
        }
        
        public double getTotalRevenue()
        {
        	return this._totalRevenue;
        }
        
        public double getTotalCost()
        {
        	return this._totalCost;
        }
        
        public double getTotalProfit()
        {
        	return this._totalProfit;
        }
        

		@Override
		public int hashCode()
		{
		    // Hashes all fourteen fields in field-id order with Objects.hash, which boxes the long
		    // and the doubles. It covers the same fields that equals compares.
		    return Objects.hash(_region, _country, _itemType, _salesChannel, _orderPriority, _orderDate, _orderID, _shipDate, _unitsSold, _unitPrice, _unitCost, _totalRevenue, _totalCost, _totalProfit );
        }

        @Override
        public String toString()
        {
            // Uses the same labels and value order as the builder's toString, so a
            // _FlatObjConcrete and the builder that produced it print alike.
            return Utils.udtToString(
                "obretia.FlatObj",
                new String[]{"Region", "Country", "ItemType", "SalesChannel", "OrderPriority", "OrderDate", "OrderID", "ShipDate", "UnitsSold", "UnitPrice", "UnitCost", "TotalRevenue", "TotalCost", "TotalProfit" },
                new Object[]{_region, _country, _itemType, _salesChannel, _orderPriority, _orderDate, _orderID, _shipDate, _unitsSold, _unitPrice, _unitCost, _totalRevenue, _totalCost, _totalProfit }
            );
        }

        @Override
        public boolean equals(Object o)
        {
            // A reference match returns true without comparing fields.
            if (this == o) return true;
            // Only a _FlatObjConcrete can be equal. Comparing against a builder, even one holding
            // identical values, returns false unless it is the same reference.
            if (!(o instanceof _FlatObjConcrete)) return false;

            _FlatObjConcrete rhs = (_FlatObjConcrete) o;

            // Reference fields use Objects.equals, so two nulls match. Numeric fields use ==, so
            // 0.0 equals -0.0, and a NaN in any double field makes two distinct objects unequal.
            return 
                   Objects.equals(_region, rhs._region) && 
                   Objects.equals(_country, rhs._country) && 
                   Objects.equals(_itemType, rhs._itemType) && 
                   Objects.equals(_salesChannel, rhs._salesChannel) && 
                   Objects.equals(_orderPriority, rhs._orderPriority) && 
                   Objects.equals(_orderDate, rhs._orderDate) && 
                   Objects.equals(_orderID, rhs._orderID) && 
                   Objects.equals(_shipDate, rhs._shipDate) && 
                   _unitsSold == rhs._unitsSold && 
                   _unitPrice == rhs._unitPrice && 
                   _unitCost == rhs._unitCost && 
                   _totalRevenue == rhs._totalRevenue && 
                   _totalCost == rhs._totalCost && 
                   _totalProfit == rhs._totalProfit;
         }

        /**
         * Visits nothing: the visitor is never called for this record's fields.
         */
        public void traverse(Visitor v)
        { 
            return;
        }

        /**
         * This record type has no key, so the result is always empty.
         */
        public Optional<? extends Key> get$key()
        {
            return Optional.empty();
        }
        
        public TypeDescriptor descriptor()
        {
            return FlatObjDescriptor.INSTANCE;
        }
        
        /**
         * Name-based read for generic code. Names are the exact, case-sensitive field names, and
         * the long and doubles come back boxed as Long and Double. Example: get("UnitsSold") on an
         * object built with setUnitsSold(5) returns Long 5.
         */
        public Object get(String fieldName)
        { 
        	switch(fieldName)
        	{
				case "Region": return this._region;
				case "Country": return this._country;
				case "ItemType": return this._itemType;
				case "SalesChannel": return this._salesChannel;
				case "OrderPriority": return this._orderPriority;
				case "OrderDate": return this._orderDate;
				case "OrderID": return this._orderID;
				case "ShipDate": return this._shipDate;
				case "UnitsSold": return this._unitsSold;
				case "UnitPrice": return this._unitPrice;
				case "UnitCost": return this._unitCost;
				case "TotalRevenue": return this._totalRevenue;
				case "TotalCost": return this._totalCost;
				case "TotalProfit": return this._totalProfit;
        	}    
        	
	        // A name that matches no case falls through the switch to this exception; a null name
	        // instead throws NullPointerException at the switch.
	        throw new AlfaRuntimeException("Cannot get unknown field " + fieldName);
        }
        
        /**
         * The only check is on OrderID: Utils.validateScalarRange receives getOrderID().length()
         * with the bounds 9 and 10 and reports to the config's assert listener. The report path is
         * built inside a lambda, so the PathCreator is created only if the utility calls it.
         * OrderID must be non-null here; build calls this only after every field's missing bit was
         * cleared.
         */
        public void validate(IBuilderConfig __builderConfig)
        {
            Utils.validateScalarRange(__builderConfig.getAssertListener(), 
                                                  
                                                 () -> new PathCreator("OrderID").scalarElement(this.getOrderID()), 
                                                 getOrderID().length(), 
                                                 9, 
                                                 10);
        }
    }
    
    /**
     * Metadata singleton for FlatObj. It holds the model record, the field ids and names, a
     * FieldMeta per field with reader and writer lambdas, and builder creation.
     */
    public final static class FlatObjDescriptor
        extends DefaultTypeDescriptor
    {
        /**
         * Not final, so it is not a compile-time constant. It must stay declared above INSTANCE,
         * because building INSTANCE reads it for userType and would otherwise see null.
         */
        public static String TYPE_NAME = "obretia.FlatObj";
        
        /**
         * Single shared descriptor created during class initialisation. The builders' descriptor()
         * and FlatObj.builder(bc) hand out this instance.
         */
        public static FlatObjDescriptor INSTANCE = new FlatObjDescriptor();
        
        /**
         * Instance fields initialise in declaration order. userType therefore exists before MODEL
         * uses it, and MODEL exists before the FieldMeta fields below read its field definitions.
         */
        private UdtDataType userType = UdtDataType.builder() 
                                          .setUdtType(UdtMetaType.recordType) 
                                          .setFullyQualifiedName(TYPE_NAME) 
                                          .build();
        /**
         * Model loaded by loadModel for this class and userType, then cast to a Record. Its
         * getAllFields map supplies the field definitions and data types used by the lambdas and
         * FieldMeta entries.
         */
        private schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(this.getClass(), userType);
        
        /**
         * Field ids are the bit positions in the builder's missing-field set and the cases in
         * fieldIdName, running 0 to 13 without gaps. Each name equals the key used by modify, get
         * and _fieldsMeta_.
         */
        public static final short FIELD_ID_REGION = 0;
        public static final String FIELD_REGION = "Region";

        public static final short FIELD_ID_COUNTRY = 1;
        public static final String FIELD_COUNTRY = "Country";

        public static final short FIELD_ID_ITEMTYPE = 2;
        public static final String FIELD_ITEMTYPE = "ItemType";

        public static final short FIELD_ID_SALESCHANNEL = 3;
        public static final String FIELD_SALESCHANNEL = "SalesChannel";

        public static final short FIELD_ID_ORDERPRIORITY = 4;
        public static final String FIELD_ORDERPRIORITY = "OrderPriority";

        public static final short FIELD_ID_ORDERDATE = 5;
        public static final String FIELD_ORDERDATE = "OrderDate";

        public static final short FIELD_ID_ORDERID = 6;
        public static final String FIELD_ORDERID = "OrderID";

        public static final short FIELD_ID_SHIPDATE = 7;
        public static final String FIELD_SHIPDATE = "ShipDate";

        public static final short FIELD_ID_UNITSSOLD = 8;
        public static final String FIELD_UNITSSOLD = "UnitsSold";

        public static final short FIELD_ID_UNITPRICE = 9;
        public static final String FIELD_UNITPRICE = "UnitPrice";

        public static final short FIELD_ID_UNITCOST = 10;
        public static final String FIELD_UNITCOST = "UnitCost";

        public static final short FIELD_ID_TOTALREVENUE = 11;
        public static final String FIELD_TOTALREVENUE = "TotalRevenue";

        public static final short FIELD_ID_TOTALCOST = 12;
        public static final String FIELD_TOTALCOST = "TotalCost";

        public static final short FIELD_ID_TOTALPROFIT = 13;
        public static final String FIELD_TOTALPROFIT = "TotalProfit";



	    /**
	     * Reader/consumer pairs, one per field. The reader looks up the field's data type in MODEL
	     * on each call, casts it to ScalarDataType or EnumDataType, and asks the DataSupplier for
	     * a value of that kind. The consumer passes that value to the matching builder setter, so
	     * the setter's null check and missing-bit update also apply to streamed input.
	     */
	    private final Function<DataSupplier,String> _regionConsumerReader = 
			    supplier -> supplier.stringValue((ScalarDataType)MODEL.getAllFields().get("Region").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _regionConsumer = 
            (builder, supplier) -> builder.setRegion(this._regionConsumerReader.apply(supplier));

	    private final Function<DataSupplier,String> _countryConsumerReader = 
			    supplier -> supplier.stringValue((ScalarDataType)MODEL.getAllFields().get("Country").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _countryConsumer = 
            (builder, supplier) -> builder.setCountry(this._countryConsumerReader.apply(supplier));

	    private final Function<DataSupplier,FlatObj__ItemType> _itemTypeConsumerReader = 
			    supplier -> supplier.enumValue((EnumDataType)MODEL.getAllFields().get("ItemType").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _itemTypeConsumer = 
            (builder, supplier) -> builder.setItemType(this._itemTypeConsumerReader.apply(supplier));

	    private final Function<DataSupplier,String> _salesChannelConsumerReader = 
			    supplier -> supplier.stringValue((ScalarDataType)MODEL.getAllFields().get("SalesChannel").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _salesChannelConsumer = 
            (builder, supplier) -> builder.setSalesChannel(this._salesChannelConsumerReader.apply(supplier));

	    private final Function<DataSupplier,FlatObj__OrderPriority> _orderPriorityConsumerReader = 
			    supplier -> supplier.enumValue((EnumDataType)MODEL.getAllFields().get("OrderPriority").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _orderPriorityConsumer = 
            (builder, supplier) -> builder.setOrderPriority(this._orderPriorityConsumerReader.apply(supplier));

	    private final Function<DataSupplier,LocalDate> _orderDateConsumerReader = 
			    supplier -> supplier.dateValue((ScalarDataType)MODEL.getAllFields().get("OrderDate").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _orderDateConsumer = 
            (builder, supplier) -> builder.setOrderDate(this._orderDateConsumerReader.apply(supplier));

	    private final Function<DataSupplier,String> _orderIDConsumerReader = 
			    supplier -> supplier.stringValue((ScalarDataType)MODEL.getAllFields().get("OrderID").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _orderIDConsumer = 
            (builder, supplier) -> builder.setOrderID(this._orderIDConsumerReader.apply(supplier));

	    private final Function<DataSupplier,LocalDate> _shipDateConsumerReader = 
			    supplier -> supplier.dateValue((ScalarDataType)MODEL.getAllFields().get("ShipDate").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _shipDateConsumer = 
            (builder, supplier) -> builder.setShipDate(this._shipDateConsumerReader.apply(supplier));

	    /**
	     * The Long returned here is unboxed when passed to setUnitsSold(long), so a null from the
	     * supplier throws NullPointerException at that point. The Double readers below behave the
	     * same way.
	     */
	    private final Function<DataSupplier,Long> _unitsSoldConsumerReader = 
			    supplier -> supplier.longValue((ScalarDataType)MODEL.getAllFields().get("UnitsSold").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _unitsSoldConsumer = 
            (builder, supplier) -> builder.setUnitsSold(this._unitsSoldConsumerReader.apply(supplier));

	    private final Function<DataSupplier,Double> _unitPriceConsumerReader = 
			    supplier -> supplier.doubleValue((ScalarDataType)MODEL.getAllFields().get("UnitPrice").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _unitPriceConsumer = 
            (builder, supplier) -> builder.setUnitPrice(this._unitPriceConsumerReader.apply(supplier));

	    private final Function<DataSupplier,Double> _unitCostConsumerReader = 
			    supplier -> supplier.doubleValue((ScalarDataType)MODEL.getAllFields().get("UnitCost").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _unitCostConsumer = 
            (builder, supplier) -> builder.setUnitCost(this._unitCostConsumerReader.apply(supplier));

	    private final Function<DataSupplier,Double> _totalRevenueConsumerReader = 
			    supplier -> supplier.doubleValue((ScalarDataType)MODEL.getAllFields().get("TotalRevenue").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _totalRevenueConsumer = 
            (builder, supplier) -> builder.setTotalRevenue(this._totalRevenueConsumerReader.apply(supplier));

	    private final Function<DataSupplier,Double> _totalCostConsumerReader = 
			    supplier -> supplier.doubleValue((ScalarDataType)MODEL.getAllFields().get("TotalCost").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _totalCostConsumer = 
            (builder, supplier) -> builder.setTotalCost(this._totalCostConsumerReader.apply(supplier));

	    private final Function<DataSupplier,Double> _totalProfitConsumerReader = 
			    supplier -> supplier.doubleValue((ScalarDataType)MODEL.getAllFields().get("TotalProfit").getDataType());

        private final BiConsumer<_FlatObjBuilderImpl, DataSupplier> _totalProfitConsumer = 
            (builder, supplier) -> builder.setTotalProfit(this._totalProfitConsumerReader.apply(supplier));

        

	    /**
	     * Writer/supplier pairs, one per field. The supplier reads the value from a FlatObj
	     * through its getter and hands it to the writer. The writer looks up the field's data type
	     * in MODEL and passes both type and value to DataConsumer.consume.
	     */
	    private final BiConsumer<String,DataConsumer> _regionSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("Region").getDataType(), value);
        
		private final BiConsumer<FlatObj,DataConsumer> _regionSupplier = 
				(flatObj, consumer) -> this._regionSupplierWriter.accept(flatObj.getRegion(), consumer);
        
	    private final BiConsumer<String,DataConsumer> _countrySupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("Country").getDataType(), value);
        
		private final BiConsumer<FlatObj,DataConsumer> _countrySupplier = 
				(flatObj, consumer) -> this._countrySupplierWriter.accept(flatObj.getCountry(), consumer);
        
	    private final BiConsumer<FlatObj__ItemType,DataConsumer> _itemTypeSupplierWriter = 
			    (value, consumer) -> consumer.consume((EnumDataType)MODEL.getAllFields().get("ItemType").getDataType(), value);
        
		private final BiConsumer<FlatObj,DataConsumer> _itemTypeSupplier = 
				(flatObj, consumer) -> this._itemTypeSupplierWriter.accept(flatObj.getItemType(), consumer);
        
	    private final BiConsumer<String,DataConsumer> _salesChannelSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("SalesChannel").getDataType(), value);
        
		private final BiConsumer<FlatObj,DataConsumer> _salesChannelSupplier = 
				(flatObj, consumer) -> this._salesChannelSupplierWriter.accept(flatObj.getSalesChannel(), consumer);
        
	    private final BiConsumer<FlatObj__OrderPriority,DataConsumer> _orderPrioritySupplierWriter = 
			    (value, consumer) -> consumer.consume((EnumDataType)MODEL.getAllFields().get("OrderPriority").getDataType(), value);
        
		private final BiConsumer<FlatObj,DataConsumer> _orderPrioritySupplier = 
				(flatObj, consumer) -> this._orderPrioritySupplierWriter.accept(flatObj.getOrderPriority(), consumer);
        
	    private final BiConsumer<LocalDate,DataConsumer> _orderDateSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("OrderDate").getDataType(), value);
        
		private final BiConsumer<FlatObj,DataConsumer> _orderDateSupplier = 
				(flatObj, consumer) -> this._orderDateSupplierWriter.accept(flatObj.getOrderDate(), consumer);
        
	    private final BiConsumer<String,DataConsumer> _orderIDSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("OrderID").getDataType(), value);
        
		private final BiConsumer<FlatObj,DataConsumer> _orderIDSupplier = 
				(flatObj, consumer) -> this._orderIDSupplierWriter.accept(flatObj.getOrderID(), consumer);
        
	    private final BiConsumer<LocalDate,DataConsumer> _shipDateSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("ShipDate").getDataType(), value);
        
		private final BiConsumer<FlatObj,DataConsumer> _shipDateSupplier = 
				(flatObj, consumer) -> this._shipDateSupplierWriter.accept(flatObj.getShipDate(), consumer);
        
	    /**
	     * The getter's long is boxed to Long to fit the BiConsumer, then unboxed by longValue()
	     * before consume, so consume receives the primitive. The double writers below do the same
	     * with doubleValue().
	     */
	    private final BiConsumer<Long,DataConsumer> _unitsSoldSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("UnitsSold").getDataType(), value.longValue());
        
		private final BiConsumer<FlatObj,DataConsumer> _unitsSoldSupplier = 
				(flatObj, consumer) -> this._unitsSoldSupplierWriter.accept(flatObj.getUnitsSold(), consumer);
        
	    private final BiConsumer<Double,DataConsumer> _unitPriceSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("UnitPrice").getDataType(), value.doubleValue());
        
		private final BiConsumer<FlatObj,DataConsumer> _unitPriceSupplier = 
				(flatObj, consumer) -> this._unitPriceSupplierWriter.accept(flatObj.getUnitPrice(), consumer);
        
	    private final BiConsumer<Double,DataConsumer> _unitCostSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("UnitCost").getDataType(), value.doubleValue());
        
		private final BiConsumer<FlatObj,DataConsumer> _unitCostSupplier = 
				(flatObj, consumer) -> this._unitCostSupplierWriter.accept(flatObj.getUnitCost(), consumer);
        
	    private final BiConsumer<Double,DataConsumer> _totalRevenueSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("TotalRevenue").getDataType(), value.doubleValue());
        
		private final BiConsumer<FlatObj,DataConsumer> _totalRevenueSupplier = 
				(flatObj, consumer) -> this._totalRevenueSupplierWriter.accept(flatObj.getTotalRevenue(), consumer);
        
	    private final BiConsumer<Double,DataConsumer> _totalCostSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("TotalCost").getDataType(), value.doubleValue());
        
		private final BiConsumer<FlatObj,DataConsumer> _totalCostSupplier = 
				(flatObj, consumer) -> this._totalCostSupplierWriter.accept(flatObj.getTotalCost(), consumer);
        
	    private final BiConsumer<Double,DataConsumer> _totalProfitSupplierWriter = 
			    (value, consumer) -> consumer.consume((ScalarDataType)MODEL.getAllFields().get("TotalProfit").getDataType(), value.doubleValue());
        
		private final BiConsumer<FlatObj,DataConsumer> _totalProfitSupplier = 
				(flatObj, consumer) -> this._totalProfitSupplierWriter.accept(flatObj.getTotalProfit(), consumer);
        
        
        /**
         * Looks up the field by exact name in _fieldsMeta_. For an unknown name the map returns
         * null, and the getSupplier call then throws NullPointerException rather than returning an
         * empty Optional.
         */
        public Optional<BiConsumer<FlatObj, DataConsumer>> getFieldSupplier(String fieldName)
        {
        	return _fieldsMeta_.get(fieldName).getSupplier();
        }
        
        /**
         * Same lookup for the consumer side, with the same failure for an unknown name.
         */
        public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName)
        {
        	return _fieldsMeta_.get(fieldName).getConsumer();
        }

        
        /**
         * Bundles one field's supplier, consumer, writer, reader and model Field. These fields
         * must stay declared after the lambdas they wrap, because Optional.of throws
         * NullPointerException on a lambda field that is not yet initialised.
         */
        public FieldMeta regionMeta = 
            new FieldMeta(
                Optional.of(this._regionSupplier), 
                Optional.of(this._regionConsumer), 
                Optional.of(this._regionSupplierWriter), 
                Optional.of(this._regionConsumerReader), 
                this.MODEL.getAllFields().get("Region"));

        public FieldMeta countryMeta = 
            new FieldMeta(
                Optional.of(this._countrySupplier), 
                Optional.of(this._countryConsumer), 
                Optional.of(this._countrySupplierWriter), 
                Optional.of(this._countryConsumerReader), 
                this.MODEL.getAllFields().get("Country"));

        public FieldMeta itemTypeMeta = 
            new FieldMeta(
                Optional.of(this._itemTypeSupplier), 
                Optional.of(this._itemTypeConsumer), 
                Optional.of(this._itemTypeSupplierWriter), 
                Optional.of(this._itemTypeConsumerReader), 
                this.MODEL.getAllFields().get("ItemType"));

        public FieldMeta salesChannelMeta = 
            new FieldMeta(
                Optional.of(this._salesChannelSupplier), 
                Optional.of(this._salesChannelConsumer), 
                Optional.of(this._salesChannelSupplierWriter), 
                Optional.of(this._salesChannelConsumerReader), 
                this.MODEL.getAllFields().get("SalesChannel"));

        public FieldMeta orderPriorityMeta = 
            new FieldMeta(
                Optional.of(this._orderPrioritySupplier), 
                Optional.of(this._orderPriorityConsumer), 
                Optional.of(this._orderPrioritySupplierWriter), 
                Optional.of(this._orderPriorityConsumerReader), 
                this.MODEL.getAllFields().get("OrderPriority"));

        public FieldMeta orderDateMeta = 
            new FieldMeta(
                Optional.of(this._orderDateSupplier), 
                Optional.of(this._orderDateConsumer), 
                Optional.of(this._orderDateSupplierWriter), 
                Optional.of(this._orderDateConsumerReader), 
                this.MODEL.getAllFields().get("OrderDate"));

        public FieldMeta orderIDMeta = 
            new FieldMeta(
                Optional.of(this._orderIDSupplier), 
                Optional.of(this._orderIDConsumer), 
                Optional.of(this._orderIDSupplierWriter), 
                Optional.of(this._orderIDConsumerReader), 
                this.MODEL.getAllFields().get("OrderID"));

        public FieldMeta shipDateMeta = 
            new FieldMeta(
                Optional.of(this._shipDateSupplier), 
                Optional.of(this._shipDateConsumer), 
                Optional.of(this._shipDateSupplierWriter), 
                Optional.of(this._shipDateConsumerReader), 
                this.MODEL.getAllFields().get("ShipDate"));

        public FieldMeta unitsSoldMeta = 
            new FieldMeta(
                Optional.of(this._unitsSoldSupplier), 
                Optional.of(this._unitsSoldConsumer), 
                Optional.of(this._unitsSoldSupplierWriter), 
                Optional.of(this._unitsSoldConsumerReader), 
                this.MODEL.getAllFields().get("UnitsSold"));

        public FieldMeta unitPriceMeta = 
            new FieldMeta(
                Optional.of(this._unitPriceSupplier), 
                Optional.of(this._unitPriceConsumer), 
                Optional.of(this._unitPriceSupplierWriter), 
                Optional.of(this._unitPriceConsumerReader), 
                this.MODEL.getAllFields().get("UnitPrice"));

        public FieldMeta unitCostMeta = 
            new FieldMeta(
                Optional.of(this._unitCostSupplier), 
                Optional.of(this._unitCostConsumer), 
                Optional.of(this._unitCostSupplierWriter), 
                Optional.of(this._unitCostConsumerReader), 
                this.MODEL.getAllFields().get("UnitCost"));

        public FieldMeta totalRevenueMeta = 
            new FieldMeta(
                Optional.of(this._totalRevenueSupplier), 
                Optional.of(this._totalRevenueConsumer), 
                Optional.of(this._totalRevenueSupplierWriter), 
                Optional.of(this._totalRevenueConsumerReader), 
                this.MODEL.getAllFields().get("TotalRevenue"));

        public FieldMeta totalCostMeta = 
            new FieldMeta(
                Optional.of(this._totalCostSupplier), 
                Optional.of(this._totalCostConsumer), 
                Optional.of(this._totalCostSupplierWriter), 
                Optional.of(this._totalCostConsumerReader), 
                this.MODEL.getAllFields().get("TotalCost"));

        public FieldMeta totalProfitMeta = 
            new FieldMeta(
                Optional.of(this._totalProfitSupplier), 
                Optional.of(this._totalProfitConsumer), 
                Optional.of(this._totalProfitSupplierWriter), 
                Optional.of(this._totalProfitConsumerReader), 
                this.MODEL.getAllFields().get("TotalProfit"));

        
	    /**
	     * Both flags are the constant true.
	     */
	    public boolean hasBuilder()
	    { 
	    	return true; 
	    }
	    
	    public boolean convertableToBuilder()
	    {
	    	return true;  
	    }
	    
	    
	    
        /**
         * Creates the built-in builder with the default config. Unlike FlatObj.builder(bc),
         * neither overload here consults a custom builder factory when creating the builder.
         */
        public FlatObjBuilder builder() 
        { 
        	return new _FlatObjBuilderImpl(); 
        }
        
        public FlatObjBuilder builder(IBuilderConfig cc) 
        { 
        	return new _FlatObjBuilderImpl(cc); 
        }

        /**
         * super.init() runs after all instance field initialisers, so by then every field of this
         * class is assigned, including the two maps declared below.
         */
        public FlatObjDescriptor()
        {
			super.init();
        }
        
        /**
         * No record-level asserts are defined. The empty anonymous LinkedHashMap is wrapped
         * read-only and returned by getAsserts.
         */
        protected Map<String,Assert> _asserts_ = Collections.unmodifiableMap(
            new LinkedHashMap<>() {}
        );
        
        /**
         * Insertion order follows the field ids, so iterating getAllFieldsMeta visits Region first
         * and TotalProfit last. The double-brace initialiser is an anonymous subclass whose puts
         * run after the FieldMeta fields above are set, and the wrapper makes the map read-only to
         * callers.
         */
        protected Map<String,FieldMeta<FlatObj>> _fieldsMeta_ = Collections.unmodifiableMap(
            new LinkedHashMap<>() {{ 
                put(FIELD_REGION, regionMeta); 
                put(FIELD_COUNTRY, countryMeta); 
                put(FIELD_ITEMTYPE, itemTypeMeta); 
                put(FIELD_SALESCHANNEL, salesChannelMeta); 
                put(FIELD_ORDERPRIORITY, orderPriorityMeta); 
                put(FIELD_ORDERDATE, orderDateMeta); 
                put(FIELD_ORDERID, orderIDMeta); 
                put(FIELD_SHIPDATE, shipDateMeta); 
                put(FIELD_UNITSSOLD, unitsSoldMeta); 
                put(FIELD_UNITPRICE, unitPriceMeta); 
                put(FIELD_UNITCOST, unitCostMeta); 
                put(FIELD_TOTALREVENUE, totalRevenueMeta); 
                put(FIELD_TOTALCOST, totalCostMeta); 
                put(FIELD_TOTALPROFIT, totalProfitMeta); 
            }}
        );
        
        /**
         * The record's UdtDataType, the same object that was used to load MODEL.
         */
        public UdtDataType getUdtDataType()
        {
        	return userType;
        }
        
	    public Map<String, Assert> getAsserts()
	    {
	    	return _asserts_;
	    }
        
	    /**
	     * Read-only map from field name to FieldMeta, in field-id order.
	     */
	    public Map<String,FieldMeta<FlatObj>> getAllFieldsMeta()
	    {
	    	return _fieldsMeta_;
	    }
        
	    /**
	     * Reverse mapping from a numeric id to its field name; for example, 6 gives "OrderID" and
	     * 13 gives "TotalProfit". The ids match the bit positions in the builder's missing-field
	     * set.
	     */
	    public String fieldIdName(int id)
	    {
	        switch (id)
	        {
				case FIELD_ID_REGION: return FIELD_REGION;

				case FIELD_ID_COUNTRY: return FIELD_COUNTRY;

				case FIELD_ID_ITEMTYPE: return FIELD_ITEMTYPE;

				case FIELD_ID_SALESCHANNEL: return FIELD_SALESCHANNEL;

				case FIELD_ID_ORDERPRIORITY: return FIELD_ORDERPRIORITY;

				case FIELD_ID_ORDERDATE: return FIELD_ORDERDATE;

				case FIELD_ID_ORDERID: return FIELD_ORDERID;

				case FIELD_ID_SHIPDATE: return FIELD_SHIPDATE;

				case FIELD_ID_UNITSSOLD: return FIELD_UNITSSOLD;

				case FIELD_ID_UNITPRICE: return FIELD_UNITPRICE;

				case FIELD_ID_UNITCOST: return FIELD_UNITCOST;

				case FIELD_ID_TOTALREVENUE: return FIELD_TOTALREVENUE;

				case FIELD_ID_TOTALCOST: return FIELD_TOTALCOST;

				case FIELD_ID_TOTALPROFIT: return FIELD_TOTALPROFIT;
	        }
	        // Any id outside 0 to 13, including a negative one, ends up here.
	        throw new AlfaRuntimeException("Unknown field id " + id);
	    }
	    
	    
		/**
		 * Returns the same fixed literal on every call; compare it only as an opaque value.
		 */
		public String getChecksum()
		{
		    return "c7c355c7:";
		}
		
    }
        
}
