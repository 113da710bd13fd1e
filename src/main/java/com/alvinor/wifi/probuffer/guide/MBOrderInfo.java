package com.alvinor.wifi.probuffer.guide;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MBOrderInfo {
    private MBOrderInfo() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface MsgOrderListOrBuilder extends MessageOrBuilder {

        MBOrderInfo.MsgOrderInfo getList(int index);

        int getListCount();

        List<MBOrderInfo.MsgOrderInfo> getListList();

        MBOrderInfo.MsgOrderInfoOrBuilder getListOrBuilder(int index);

        List<? extends MBOrderInfo.MsgOrderInfoOrBuilder> getListOrBuilderList();
    }

    public static final class MsgOrderList extends GeneratedMessage implements MsgOrderListOrBuilder {
        private static final MBOrderInfo.MsgOrderList defaultInstance;
        public static final int LIST_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;

        static {
            defaultInstance = new MBOrderInfo.MsgOrderList(true);

            defaultInstance.initFields();
        }

        private List<MsgOrderInfo> list_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private MsgOrderList(MBOrderInfo.MsgOrderList.Builder builder) {
            super(builder);
        }

        private MsgOrderList(boolean noInit) {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderList_descriptor;
        }

        public static MBOrderInfo.MsgOrderList getDefaultInstance() {
            return defaultInstance;
        }

        public static MBOrderInfo.MsgOrderList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((MBOrderInfo.MsgOrderList.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((MBOrderInfo.MsgOrderList.Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((MBOrderInfo.MsgOrderList.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((MBOrderInfo.MsgOrderList.Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderList parseFrom(InputStream input) throws IOException {
            return ((MBOrderInfo.MsgOrderList.Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((MBOrderInfo.MsgOrderList.Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderList parseFrom(CodedInputStream input) throws IOException {
            return ((MBOrderInfo.MsgOrderList.Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static MBOrderInfo.MsgOrderList parseDelimitedFrom(InputStream input) throws IOException {
            MBOrderInfo.MsgOrderList.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static MBOrderInfo.MsgOrderList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            MBOrderInfo.MsgOrderList.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static MBOrderInfo.MsgOrderList.Builder newBuilder() {
            return MBOrderInfo.MsgOrderList.Builder.create();
        }

        public static MBOrderInfo.MsgOrderList.Builder newBuilder(MBOrderInfo.MsgOrderList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public MBOrderInfo.MsgOrderList getDefaultInstanceForType() {
            return defaultInstance;
        }

        public List<MBOrderInfo.MsgOrderInfo> getListList() {
            return this.list_;
        }

        public MBOrderInfo.MsgOrderInfoOrBuilder getListOrBuilder(int index) {
            return this.list_.get(index);
        }

        public List<? extends MBOrderInfo.MsgOrderInfoOrBuilder> getListOrBuilderList() {
            return this.list_;
        }

        public int getListCount() {
            return this.list_.size();
        }

        public MBOrderInfo.MsgOrderInfo getList(int index) {
            return this.list_.get(index);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.list_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.list_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderList_fieldAccessorTable;
        }

        private void initFields() {
            this.list_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            boolean r = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    r = false;
                }
                return r;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.list_.size(); i++) {
                output.writeMessage(1, this.list_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<MBOrderInfo.MsgOrderList.Builder> implements MBOrderInfo.MsgOrderListOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<MBOrderInfo.MsgOrderInfo, MBOrderInfo.MsgOrderInfo.Builder, MBOrderInfo.MsgOrderInfoOrBuilder> listBuilder_;
            private List<MBOrderInfo.MsgOrderInfo> list_;

            public static final Descriptors.Descriptor getDescriptor() {
                return MBOrderInfo.internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderList_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return MBOrderInfo.internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderList_fieldAccessorTable;
            }

            private Builder() {
                this.list_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.list_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getListFieldBuilder();
                }
            }

            private static MBOrderInfo.MsgOrderList.Builder create() {
                return new MBOrderInfo.MsgOrderList.Builder();
            }

            public MBOrderInfo.MsgOrderList.Builder clear() {
                super.clear();
                if (this.listBuilder_ == null) {
                    this.list_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.listBuilder_.clear();
                }
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return MBOrderInfo.MsgOrderList.getDescriptor();
            }

            public MBOrderInfo.MsgOrderList getDefaultInstanceForType() {
                return MBOrderInfo.MsgOrderList.getDefaultInstance();
            }

            public MBOrderInfo.MsgOrderList build() {
                MBOrderInfo.MsgOrderList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            private MBOrderInfo.MsgOrderList buildParsed() throws InvalidProtocolBufferException {
                MBOrderInfo.MsgOrderList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            public MBOrderInfo.MsgOrderList buildPartial() {
                MBOrderInfo.MsgOrderList result = new MBOrderInfo.MsgOrderList((MBOrderInfo.MsgOrderList.Builder) this);
                if (this.listBuilder_ != null) {
                    result.list_ = this.listBuilder_.build();
                } else {
                    if ((this.bitField0_ & 1) == 1) {
                        this.list_ = Collections.unmodifiableList(this.list_);
                        this.bitField0_ &= -2;
                    }
                    result.list_ = this.list_;
                }
                onBuilt();
                return result;
            }

            public MBOrderInfo.MsgOrderList.Builder mergeFrom(Message other) {
                if (other instanceof MBOrderInfo.MsgOrderList) {
                    return mergeFrom((MBOrderInfo.MsgOrderList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder mergeFrom(MBOrderInfo.MsgOrderList other) {
                if (other == MBOrderInfo.MsgOrderList.getDefaultInstance()) {
                    return this;
                }
                if (this.listBuilder_ == null) {
                    if (!other.list_.isEmpty()) {
                        if (this.list_.isEmpty()) {
                            this.list_ = other.list_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureListIsMutable();
                            this.list_.addAll(other.list_);
                        }
                        onChanged();
                    }
                } else if (!other.list_.isEmpty()) {
                    if (this.listBuilder_.isEmpty()) {
                        this.listBuilder_.dispose();
                        this.listBuilder_ = null;
                        this.list_ = other.list_;
                        this.bitField0_ &= -2;
                        this.listBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
                    } else {
                        this.listBuilder_.addAllMessages(other.list_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public MBOrderInfo.MsgOrderList.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    MBOrderInfo.MsgOrderInfo.Builder subBuilder;
                    switch (tag) {
                        case 10:
                            subBuilder = MBOrderInfo.MsgOrderInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addList(subBuilder.buildPartial());
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            setUnknownFields(unknownFields.build());
                            onChanged();
                            return this;
                    }
                }
            }

            private void ensureListIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.list_ = new ArrayList(this.list_);
                    this.bitField0_ |= 1;
                }
            }

            public List<MBOrderInfo.MsgOrderInfo> getListList() {
                if (this.listBuilder_ == null) {
                    return Collections.unmodifiableList(this.list_);
                }
                return this.listBuilder_.getMessageList();
            }

            public int getListCount() {
                if (this.listBuilder_ == null) {
                    return this.list_.size();
                }
                return this.listBuilder_.getCount();
            }

            public MBOrderInfo.MsgOrderInfo getList(int index) {
                if (this.listBuilder_ == null) {
                    return this.list_.get(index);
                }
                return this.listBuilder_.getMessage(index);
            }

            public MBOrderInfo.MsgOrderList.Builder setList(int index, MBOrderInfo.MsgOrderInfo value) {
                if (this.listBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureListIsMutable();
                    this.list_.set(index, value);
                    onChanged();
                } else {
                    this.listBuilder_.setMessage(index, value);
                }
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder setList(int index, MBOrderInfo.MsgOrderInfo.Builder builderForValue) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.listBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder addList(MBOrderInfo.MsgOrderInfo value) {
                if (this.listBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureListIsMutable();
                    this.list_.add(value);
                    onChanged();
                } else {
                    this.listBuilder_.addMessage(value);
                }
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder addList(int index, MBOrderInfo.MsgOrderInfo value) {
                if (this.listBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureListIsMutable();
                    this.list_.add(index, value);
                    onChanged();
                } else {
                    this.listBuilder_.addMessage(index, value);
                }
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder addList(MBOrderInfo.MsgOrderInfo.Builder builderForValue) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.listBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder addList(int index, MBOrderInfo.MsgOrderInfo.Builder builderForValue) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.listBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder addAllList(Iterable<? extends MBOrderInfo.MsgOrderInfo> values) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.list_);
                    onChanged();
                } else {
                    this.listBuilder_.addAllMessages(values);
                }
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder clearList() {
                if (this.listBuilder_ == null) {
                    this.list_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.listBuilder_.clear();
                }
                return this;
            }

            public MBOrderInfo.MsgOrderList.Builder removeList(int index) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.remove(index);
                    onChanged();
                } else {
                    this.listBuilder_.remove(index);
                }
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder getListBuilder(int index) {
                return getListFieldBuilder().getBuilder(index);
            }

            public MBOrderInfo.MsgOrderInfoOrBuilder getListOrBuilder(int index) {
                if (this.listBuilder_ == null) {
                    return this.list_.get(index);
                }
                return this.listBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends MBOrderInfo.MsgOrderInfoOrBuilder> getListOrBuilderList() {
                if (this.listBuilder_ != null) {
                    return this.listBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.list_);
            }

            public MBOrderInfo.MsgOrderInfo.Builder addListBuilder() {
                return getListFieldBuilder().addBuilder(MBOrderInfo.MsgOrderInfo.getDefaultInstance());
            }

            public MBOrderInfo.MsgOrderInfo.Builder addListBuilder(int index) {
                return getListFieldBuilder().addBuilder(index, MBOrderInfo.MsgOrderInfo.getDefaultInstance());
            }

            public List<MBOrderInfo.MsgOrderInfo.Builder> getListBuilderList() {
                return getListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<MBOrderInfo.MsgOrderInfo, MBOrderInfo.MsgOrderInfo.Builder, MBOrderInfo.MsgOrderInfoOrBuilder> getListFieldBuilder() {
                if (this.listBuilder_ == null) {
                    this.listBuilder_ = new RepeatedFieldBuilder(this.list_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.list_ = null;
                }
                return this.listBuilder_;
            }
        }

        public MBOrderInfo.MsgOrderList.Builder newBuilderForType() {
            return newBuilder();
        }

        protected MBOrderInfo.MsgOrderList.Builder newBuilderForType(BuilderParent parent) {
            return new MBOrderInfo.MsgOrderList.Builder(parent);
        }

        public MBOrderInfo.MsgOrderList.Builder toBuilder() {
            return newBuilder(this);
        }
    }

    public interface MsgOrderInfoOrBuilder extends MessageOrBuilder {

        String getAvgScore();

        String getGuideAccount();

        String getGuideAddress();

        String getGuideDate();

        int getGuideDays();

        String getGuideId();

        int getGuideNumber();

        String getGuideType();

        String getHeadImg();

        ByteString getHeadImgByte();

        String getId();

        String getImgs(int index);

        ByteString getImgsByte(int index);

        int getImgsByteCount();

        List<ByteString> getImgsByteList();

        int getImgsCount();

        List<String> getImgsList();

        String getInfo();

        String getLanguage();

        String getName();

        String getOrderId();

        String getPrice();

        String getScore();

        String getSex();

        int getStatus();

        String getUserAccount();

        String getUserHeadImg();

        String getUserId();

        String getUserName();

        boolean hasAvgScore();

        boolean hasGuideAccount();

        boolean hasGuideAddress();

        boolean hasGuideDate();

        boolean hasGuideDays();

        boolean hasGuideId();

        boolean hasGuideNumber();

        boolean hasGuideType();

        boolean hasHeadImg();

        boolean hasHeadImgByte();

        boolean hasId();

        boolean hasInfo();

        boolean hasLanguage();

        boolean hasName();

        boolean hasOrderId();

        boolean hasPrice();

        boolean hasScore();

        boolean hasSex();

        boolean hasStatus();

        boolean hasUserAccount();

        boolean hasUserHeadImg();

        boolean hasUserId();

        boolean hasUserName();
    }

    public static final class MsgOrderInfo extends GeneratedMessage implements MsgOrderInfoOrBuilder {
        private static final MBOrderInfo.MsgOrderInfo defaultInstance;
        public static final int AVGSCORE_FIELD_NUMBER = 15;
        public static final int GUIDEACCOUNT_FIELD_NUMBER = 22;
        public static final int GUIDEADDRESS_FIELD_NUMBER = 2;
        public static final int GUIDEDATE_FIELD_NUMBER = 3;
        public static final int GUIDEDAYS_FIELD_NUMBER = 5;
        public static final int GUIDEID_FIELD_NUMBER = 19;
        public static final int GUIDENUMBER_FIELD_NUMBER = 6;
        public static final int GUIDETYPE_FIELD_NUMBER = 4;
        public static final int HEADIMGBYTE_FIELD_NUMBER = 18;
        public static final int HEADIMG_FIELD_NUMBER = 17;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IMGSBYTE_FIELD_NUMBER = 21;
        public static final int IMGS_FIELD_NUMBER = 20;
        public static final int INFO_FIELD_NUMBER = 12;
        public static final int LANGUAGE_FIELD_NUMBER = 16;
        public static final int NAME_FIELD_NUMBER = 13;
        public static final int ORDERID_FIELD_NUMBER = 10;
        public static final int PRICE_FIELD_NUMBER = 8;
        public static final int SCORE_FIELD_NUMBER = 11;
        public static final int SEX_FIELD_NUMBER = 14;
        public static final int STATUS_FIELD_NUMBER = 7;
        public static final int USERACCOUNT_FIELD_NUMBER = 23;
        public static final int USERHEADIMG_FIELD_NUMBER = 25;
        public static final int USERID_FIELD_NUMBER = 9;
        public static final int USERNAME_FIELD_NUMBER = 24;
        private static final long serialVersionUID = 0L;

        static {
            defaultInstance = new MBOrderInfo.MsgOrderInfo(true);

            defaultInstance.initFields();
        }

        private Object avgScore_;
        private int bitField0_;
        private Object guideAccount_;
        private Object guideAddress_;
        private Object guideDate_;
        private int guideDays_;
        private Object guideId_;
        private int guideNumber_;
        private Object guideType_;
        private ByteString headImgByte_;
        private Object headImg_;
        private Object id_;
        private List<ByteString> imgsByte_;
        private LazyStringList imgs_;
        private Object info_;
        private Object language_;
        private Object name_;
        private Object orderId_;
        private Object price_;
        private Object score_;
        private Object sex_;
        private int status_;
        private Object userAccount_;
        private Object userHeadImg_;
        private Object userId_;
        private Object userName_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private MsgOrderInfo(MBOrderInfo.MsgOrderInfo.Builder builder) {
            super(builder);
        }

        private MsgOrderInfo(boolean noInit) {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderInfo_descriptor;
        }

        public static MBOrderInfo.MsgOrderInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static MBOrderInfo.MsgOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((MBOrderInfo.MsgOrderInfo.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((MBOrderInfo.MsgOrderInfo.Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((MBOrderInfo.MsgOrderInfo.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((MBOrderInfo.MsgOrderInfo.Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderInfo parseFrom(InputStream input) throws IOException {
            return ((MBOrderInfo.MsgOrderInfo.Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((MBOrderInfo.MsgOrderInfo.Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderInfo parseFrom(CodedInputStream input) throws IOException {
            return ((MBOrderInfo.MsgOrderInfo.Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static MBOrderInfo.MsgOrderInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static MBOrderInfo.MsgOrderInfo parseDelimitedFrom(InputStream input) throws IOException {
            MBOrderInfo.MsgOrderInfo.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static MBOrderInfo.MsgOrderInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            MBOrderInfo.MsgOrderInfo.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static MBOrderInfo.MsgOrderInfo.Builder newBuilder() {
            return MBOrderInfo.MsgOrderInfo.Builder.create();
        }

        public static MBOrderInfo.MsgOrderInfo.Builder newBuilder(MBOrderInfo.MsgOrderInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<MBOrderInfo.MsgOrderInfo.Builder> implements MBOrderInfo.MsgOrderInfoOrBuilder {
            private int bitField0_;
            private int guideDays_;
            private int guideNumber_;
            private int status_;
            private Object id_ = "";
            private Object guideAddress_ = "";
            private Object guideDate_ = "";
            private Object guideType_ = "";
            private Object price_ = "";
            private Object userId_ = "";
            private Object orderId_ = "";
            private Object score_ = "";
            private Object info_ = "";
            private Object name_ = "";
            private Object sex_ = "";
            private Object avgScore_ = "";
            private Object language_ = "";
            private Object headImg_ = "";
            private ByteString headImgByte_ = ByteString.EMPTY;
            private Object guideId_ = "";
            private LazyStringList imgs_ = LazyStringArrayList.EMPTY;
            private List<ByteString> imgsByte_ = Collections.emptyList();
            private Object guideAccount_ = "";
            private Object userAccount_ = "";
            private Object userName_ = "";
            private Object userHeadImg_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return MBOrderInfo.internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return MBOrderInfo.internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderInfo_fieldAccessorTable;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static MBOrderInfo.MsgOrderInfo.Builder create() {
                return new MBOrderInfo.MsgOrderInfo.Builder();
            }

            public MBOrderInfo.MsgOrderInfo.Builder clear() {
                super.clear();
                this.id_ = "";
                this.bitField0_ &= -2;
                this.guideAddress_ = "";
                this.bitField0_ &= -3;
                this.guideDate_ = "";
                this.bitField0_ &= -5;
                this.guideType_ = "";
                this.bitField0_ &= -9;
                this.guideDays_ = 0;
                this.bitField0_ &= -17;
                this.guideNumber_ = 0;
                this.bitField0_ &= -33;
                this.status_ = 0;
                this.bitField0_ &= -65;
                this.price_ = "";
                this.bitField0_ &= -129;
                this.userId_ = "";
                this.bitField0_ &= -257;
                this.orderId_ = "";
                this.bitField0_ &= -513;
                this.score_ = "";
                this.bitField0_ &= -1025;
                this.info_ = "";
                this.bitField0_ &= -2049;
                this.name_ = "";
                this.bitField0_ &= -4097;
                this.sex_ = "";
                this.bitField0_ &= -8193;
                this.avgScore_ = "";
                this.bitField0_ &= -16385;
                this.language_ = "";
                this.bitField0_ &= -32769;
                this.headImg_ = "";
                this.bitField0_ &= -65537;
                this.headImgByte_ = ByteString.EMPTY;
                this.bitField0_ &= -131073;
                this.guideId_ = "";
                this.bitField0_ &= -262145;
                this.imgs_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -524289;
                this.imgsByte_ = Collections.emptyList();
                this.bitField0_ &= -1048577;
                this.guideAccount_ = "";
                this.bitField0_ &= -2097153;
                this.userAccount_ = "";
                this.bitField0_ &= -4194305;
                this.userName_ = "";
                this.bitField0_ &= -8388609;
                this.userHeadImg_ = "";
                this.bitField0_ &= -16777217;
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return MBOrderInfo.MsgOrderInfo.getDescriptor();
            }

            public MBOrderInfo.MsgOrderInfo getDefaultInstanceForType() {
                return MBOrderInfo.MsgOrderInfo.getDefaultInstance();
            }

            public MBOrderInfo.MsgOrderInfo build() {
                MBOrderInfo.MsgOrderInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            private MBOrderInfo.MsgOrderInfo buildParsed() throws InvalidProtocolBufferException {
                MBOrderInfo.MsgOrderInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            public MBOrderInfo.MsgOrderInfo buildPartial() {
                MBOrderInfo.MsgOrderInfo result = new MBOrderInfo.MsgOrderInfo((MBOrderInfo.MsgOrderInfo.Builder) this);
                int to_bitField0_ = 0;
                if ((this.bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id_ = this.id_;
                if ((this.bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.guideAddress_ = this.guideAddress_;
                if ((this.bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.guideDate_ = this.guideDate_;
                if ((this.bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.guideType_ = this.guideType_;
                if ((this.bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.guideDays_ = this.guideDays_;
                if ((this.bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.guideNumber_ = this.guideNumber_;
                if ((this.bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.status_ = this.status_;
                if ((this.bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.price_ = this.price_;
                if ((this.bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }
                result.userId_ = this.userId_;
                if ((this.bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }
                result.orderId_ = this.orderId_;
                if ((this.bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }
                result.score_ = this.score_;
                if ((this.bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }
                result.info_ = this.info_;
                if ((this.bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }
                result.name_ = this.name_;
                if ((this.bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }
                result.sex_ = this.sex_;
                if ((this.bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }
                result.avgScore_ = this.avgScore_;
                if ((this.bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 32768;
                }
                result.language_ = this.language_;
                if ((this.bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }
                result.headImg_ = this.headImg_;
                if ((this.bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 131072;
                }
                result.headImgByte_ = this.headImgByte_;
                if ((this.bitField0_ & 262144) == 262144) {
                    to_bitField0_ |= 262144;
                }
                result.guideId_ = this.guideId_;
                if ((this.bitField0_ & 524288) == 524288) {
                    this.imgs_ = new UnmodifiableLazyStringList(this.imgs_);
                    this.bitField0_ &= -524289;
                }
                result.imgs_ = this.imgs_;
                if ((this.bitField0_ & 1048576) == 1048576) {
                    this.imgsByte_ = Collections.unmodifiableList(this.imgsByte_);
                    this.bitField0_ &= -1048577;
                }
                result.imgsByte_ = this.imgsByte_;
                if ((this.bitField0_ & 2097152) == 2097152) {
                    to_bitField0_ |= 524288;
                }
                result.guideAccount_ = this.guideAccount_;
                if ((this.bitField0_ & 4194304) == 4194304) {
                    to_bitField0_ |= 1048576;
                }
                result.userAccount_ = this.userAccount_;
                if ((this.bitField0_ & 8388608) == 8388608) {
                    to_bitField0_ |= 2097152;
                }
                result.userName_ = this.userName_;
                if ((this.bitField0_ & 16777216) == 16777216) {
                    to_bitField0_ |= 4194304;
                }
                result.userHeadImg_ = this.userHeadImg_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public MBOrderInfo.MsgOrderInfo.Builder mergeFrom(Message other) {
                if (other instanceof MBOrderInfo.MsgOrderInfo) {
                    return mergeFrom((MBOrderInfo.MsgOrderInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder mergeFrom(MBOrderInfo.MsgOrderInfo other) {
                if (other == MBOrderInfo.MsgOrderInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasGuideAddress()) {
                    setGuideAddress(other.getGuideAddress());
                }
                if (other.hasGuideDate()) {
                    setGuideDate(other.getGuideDate());
                }
                if (other.hasGuideType()) {
                    setGuideType(other.getGuideType());
                }
                if (other.hasGuideDays()) {
                    setGuideDays(other.getGuideDays());
                }
                if (other.hasGuideNumber()) {
                    setGuideNumber(other.getGuideNumber());
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasPrice()) {
                    setPrice(other.getPrice());
                }
                if (other.hasUserId()) {
                    setUserId(other.getUserId());
                }
                if (other.hasOrderId()) {
                    setOrderId(other.getOrderId());
                }
                if (other.hasScore()) {
                    setScore(other.getScore());
                }
                if (other.hasInfo()) {
                    setInfo(other.getInfo());
                }
                if (other.hasName()) {
                    setName(other.getName());
                }
                if (other.hasSex()) {
                    setSex(other.getSex());
                }
                if (other.hasAvgScore()) {
                    setAvgScore(other.getAvgScore());
                }
                if (other.hasLanguage()) {
                    setLanguage(other.getLanguage());
                }
                if (other.hasHeadImg()) {
                    setHeadImg(other.getHeadImg());
                }
                if (other.hasHeadImgByte()) {
                    setHeadImgByte(other.getHeadImgByte());
                }
                if (other.hasGuideId()) {
                    setGuideId(other.getGuideId());
                }
                if (!other.imgs_.isEmpty()) {
                    if (this.imgs_.isEmpty()) {
                        this.imgs_ = other.imgs_;
                        this.bitField0_ &= -524289;
                    } else {
                        ensureImgsIsMutable();
                        this.imgs_.addAll(other.imgs_);
                    }
                    onChanged();
                }
                if (!other.imgsByte_.isEmpty()) {
                    if (this.imgsByte_.isEmpty()) {
                        this.imgsByte_ = other.imgsByte_;
                        this.bitField0_ &= -1048577;
                    } else {
                        ensureImgsByteIsMutable();
                        this.imgsByte_.addAll(other.imgsByte_);
                    }
                    onChanged();
                }
                if (other.hasGuideAccount()) {
                    setGuideAccount(other.getGuideAccount());
                }
                if (other.hasUserAccount()) {
                    setUserAccount(other.getUserAccount());
                }
                if (other.hasUserName()) {
                    setUserName(other.getUserName());
                }
                if (other.hasUserHeadImg()) {
                    setUserHeadImg(other.getUserHeadImg());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public MBOrderInfo.MsgOrderInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    switch (tag) {
                        case 10:
                            this.bitField0_ |= 1;
                            this.id_ = input.readBytes();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.guideAddress_ = input.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.guideDate_ = input.readBytes();
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.guideType_ = input.readBytes();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.guideDays_ = input.readInt32();
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.guideNumber_ = input.readInt32();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.status_ = input.readInt32();
                            break;
                        case 66:
                            this.bitField0_ |= 128;
                            this.price_ = input.readBytes();
                            break;
                        case 74:
                            this.bitField0_ |= 256;
                            this.userId_ = input.readBytes();
                            break;
                        case 82:
                            this.bitField0_ |= 512;
                            this.orderId_ = input.readBytes();
                            break;
                        case 90:
                            this.bitField0_ |= 1024;
                            this.score_ = input.readBytes();
                            break;
                        case 98:
                            this.bitField0_ |= 2048;
                            this.info_ = input.readBytes();
                            break;
                        case 106:
                            this.bitField0_ |= 4096;
                            this.name_ = input.readBytes();
                            break;
                        case 114:
                            this.bitField0_ |= 8192;
                            this.sex_ = input.readBytes();
                            break;
                        case 122:
                            this.bitField0_ |= 16384;
                            this.avgScore_ = input.readBytes();
                            break;
                        case 130:
                            this.bitField0_ |= 32768;
                            this.language_ = input.readBytes();
                            break;
                        case 138:
                            this.bitField0_ |= 65536;
                            this.headImg_ = input.readBytes();
                            break;
                        case 146:
                            this.bitField0_ |= 131072;
                            this.headImgByte_ = input.readBytes();
                            break;
                        case 154:
                            this.bitField0_ |= 262144;
                            this.guideId_ = input.readBytes();
                            break;
                        case 162:
                            ensureImgsIsMutable();
                            this.imgs_.add(input.readBytes());
                            break;
                        case 170:
                            ensureImgsByteIsMutable();
                            this.imgsByte_.add(input.readBytes());
                            break;
                        case 178:
                            this.bitField0_ |= 2097152;
                            this.guideAccount_ = input.readBytes();
                            break;
                        case 186:
                            this.bitField0_ |= 4194304;
                            this.userAccount_ = input.readBytes();
                            break;
                        case 194:
                            this.bitField0_ |= 8388608;
                            this.userName_ = input.readBytes();
                            break;
                        case 202:
                            this.bitField0_ |= 16777216;
                            this.userHeadImg_ = input.readBytes();
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            setUnknownFields(unknownFields.build());
                            onChanged();
                            return this;
                    }
                }
            }

            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getId() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.id_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            void setId(ByteString value) {
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
            }

            public boolean hasGuideAddress() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getGuideAddress() {
                Object ref = this.guideAddress_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.guideAddress_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setGuideAddress(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.guideAddress_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearGuideAddress() {
                this.bitField0_ &= -3;
                this.guideAddress_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getGuideAddress();
                onChanged();
                return this;
            }

            void setGuideAddress(ByteString value) {
                this.bitField0_ |= 2;
                this.guideAddress_ = value;
                onChanged();
            }

            public boolean hasGuideDate() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getGuideDate() {
                Object ref = this.guideDate_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.guideDate_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setGuideDate(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.guideDate_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearGuideDate() {
                this.bitField0_ &= -5;
                this.guideDate_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getGuideDate();
                onChanged();
                return this;
            }

            void setGuideDate(ByteString value) {
                this.bitField0_ |= 4;
                this.guideDate_ = value;
                onChanged();
            }

            public boolean hasGuideType() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getGuideType() {
                Object ref = this.guideType_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.guideType_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setGuideType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.guideType_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearGuideType() {
                this.bitField0_ &= -9;
                this.guideType_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getGuideType();
                onChanged();
                return this;
            }

            void setGuideType(ByteString value) {
                this.bitField0_ |= 8;
                this.guideType_ = value;
                onChanged();
            }

            public boolean hasGuideDays() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getGuideDays() {
                return this.guideDays_;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setGuideDays(int value) {
                this.bitField0_ |= 16;
                this.guideDays_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearGuideDays() {
                this.bitField0_ &= -17;
                this.guideDays_ = 0;
                onChanged();
                return this;
            }

            public boolean hasGuideNumber() {
                return (this.bitField0_ & 32) == 32;
            }

            public int getGuideNumber() {
                return this.guideNumber_;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setGuideNumber(int value) {
                this.bitField0_ |= 32;
                this.guideNumber_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearGuideNumber() {
                this.bitField0_ &= -33;
                this.guideNumber_ = 0;
                onChanged();
                return this;
            }

            public boolean hasStatus() {
                return (this.bitField0_ & 64) == 64;
            }

            public int getStatus() {
                return this.status_;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setStatus(int value) {
                this.bitField0_ |= 64;
                this.status_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearStatus() {
                this.bitField0_ &= -65;
                this.status_ = 0;
                onChanged();
                return this;
            }

            public boolean hasPrice() {
                return (this.bitField0_ & 128) == 128;
            }

            public String getPrice() {
                Object ref = this.price_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.price_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setPrice(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 128;
                this.price_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearPrice() {
                this.bitField0_ &= -129;
                this.price_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getPrice();
                onChanged();
                return this;
            }

            void setPrice(ByteString value) {
                this.bitField0_ |= 128;
                this.price_ = value;
                onChanged();
            }

            public boolean hasUserId() {
                return (this.bitField0_ & 256) == 256;
            }

            public String getUserId() {
                Object ref = this.userId_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.userId_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 256;
                this.userId_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearUserId() {
                this.bitField0_ &= -257;
                this.userId_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            void setUserId(ByteString value) {
                this.bitField0_ |= 256;
                this.userId_ = value;
                onChanged();
            }

            public boolean hasOrderId() {
                return (this.bitField0_ & 512) == 512;
            }

            public String getOrderId() {
                Object ref = this.orderId_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.orderId_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setOrderId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 512;
                this.orderId_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearOrderId() {
                this.bitField0_ &= -513;
                this.orderId_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getOrderId();
                onChanged();
                return this;
            }

            void setOrderId(ByteString value) {
                this.bitField0_ |= 512;
                this.orderId_ = value;
                onChanged();
            }

            public boolean hasScore() {
                return (this.bitField0_ & 1024) == 1024;
            }

            public String getScore() {
                Object ref = this.score_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.score_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setScore(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1024;
                this.score_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearScore() {
                this.bitField0_ &= -1025;
                this.score_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getScore();
                onChanged();
                return this;
            }

            void setScore(ByteString value) {
                this.bitField0_ |= 1024;
                this.score_ = value;
                onChanged();
            }

            public boolean hasInfo() {
                return (this.bitField0_ & 2048) == 2048;
            }

            public String getInfo() {
                Object ref = this.info_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.info_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setInfo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2048;
                this.info_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearInfo() {
                this.bitField0_ &= -2049;
                this.info_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getInfo();
                onChanged();
                return this;
            }

            void setInfo(ByteString value) {
                this.bitField0_ |= 2048;
                this.info_ = value;
                onChanged();
            }

            public boolean hasName() {
                return (this.bitField0_ & 4096) == 4096;
            }

            public String getName() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.name_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4096;
                this.name_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearName() {
                this.bitField0_ &= -4097;
                this.name_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            void setName(ByteString value) {
                this.bitField0_ |= 4096;
                this.name_ = value;
                onChanged();
            }

            public boolean hasSex() {
                return (this.bitField0_ & 8192) == 8192;
            }

            public String getSex() {
                Object ref = this.sex_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.sex_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setSex(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8192;
                this.sex_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearSex() {
                this.bitField0_ &= -8193;
                this.sex_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getSex();
                onChanged();
                return this;
            }

            void setSex(ByteString value) {
                this.bitField0_ |= 8192;
                this.sex_ = value;
                onChanged();
            }

            public boolean hasAvgScore() {
                return (this.bitField0_ & 16384) == 16384;
            }

            public String getAvgScore() {
                Object ref = this.avgScore_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.avgScore_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setAvgScore(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16384;
                this.avgScore_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearAvgScore() {
                this.bitField0_ &= -16385;
                this.avgScore_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getAvgScore();
                onChanged();
                return this;
            }

            void setAvgScore(ByteString value) {
                this.bitField0_ |= 16384;
                this.avgScore_ = value;
                onChanged();
            }

            public boolean hasLanguage() {
                return (this.bitField0_ & 32768) == 32768;
            }

            public String getLanguage() {
                Object ref = this.language_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.language_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setLanguage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32768;
                this.language_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearLanguage() {
                this.bitField0_ &= -32769;
                this.language_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getLanguage();
                onChanged();
                return this;
            }

            void setLanguage(ByteString value) {
                this.bitField0_ |= 32768;
                this.language_ = value;
                onChanged();
            }

            public boolean hasHeadImg() {
                return (this.bitField0_ & 65536) == 65536;
            }

            public String getHeadImg() {
                Object ref = this.headImg_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.headImg_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setHeadImg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 65536;
                this.headImg_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearHeadImg() {
                this.bitField0_ &= -65537;
                this.headImg_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getHeadImg();
                onChanged();
                return this;
            }

            void setHeadImg(ByteString value) {
                this.bitField0_ |= 65536;
                this.headImg_ = value;
                onChanged();
            }

            public boolean hasHeadImgByte() {
                return (this.bitField0_ & 131072) == 131072;
            }

            public ByteString getHeadImgByte() {
                return this.headImgByte_;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setHeadImgByte(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 131072;
                this.headImgByte_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearHeadImgByte() {
                this.bitField0_ &= -131073;
                this.headImgByte_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getHeadImgByte();
                onChanged();
                return this;
            }

            public boolean hasGuideId() {
                return (this.bitField0_ & 262144) == 262144;
            }

            public String getGuideId() {
                Object ref = this.guideId_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.guideId_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setGuideId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 262144;
                this.guideId_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearGuideId() {
                this.bitField0_ &= -262145;
                this.guideId_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getGuideId();
                onChanged();
                return this;
            }

            void setGuideId(ByteString value) {
                this.bitField0_ |= 262144;
                this.guideId_ = value;
                onChanged();
            }

            private void ensureImgsIsMutable() {
                if ((this.bitField0_ & 524288) != 524288) {
                    this.imgs_ = new LazyStringArrayList(this.imgs_);
                    this.bitField0_ |= 524288;
                }
            }

            public List<String> getImgsList() {
                return Collections.unmodifiableList(this.imgs_);
            }

            public int getImgsCount() {
                return this.imgs_.size();
            }

            public String getImgs(int index) {
                return (String) this.imgs_.get(index);
            }

            public MBOrderInfo.MsgOrderInfo.Builder setImgs(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImgsIsMutable();
                this.imgs_.set(index, value);
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder addImgs(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImgsIsMutable();
                this.imgs_.add(value);
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder addAllImgs(Iterable<String> values) {
                ensureImgsIsMutable();
                GeneratedMessage.Builder.addAll(values, this.imgs_);
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearImgs() {
                this.imgs_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -524289;
                onChanged();
                return this;
            }

            void addImgs(ByteString value) {
                ensureImgsIsMutable();
                this.imgs_.add(value);
                onChanged();
            }

            private void ensureImgsByteIsMutable() {
                if ((this.bitField0_ & 1048576) != 1048576) {
                    this.imgsByte_ = new ArrayList(this.imgsByte_);
                    this.bitField0_ |= 1048576;
                }
            }

            public List<ByteString> getImgsByteList() {
                return Collections.unmodifiableList(this.imgsByte_);
            }

            public int getImgsByteCount() {
                return this.imgsByte_.size();
            }

            public ByteString getImgsByte(int index) {
                return (ByteString) this.imgsByte_.get(index);
            }

            public MBOrderInfo.MsgOrderInfo.Builder setImgsByte(int index, ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImgsByteIsMutable();
                this.imgsByte_.set(index, value);
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder addImgsByte(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImgsByteIsMutable();
                this.imgsByte_.add(value);
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder addAllImgsByte(Iterable<? extends ByteString> values) {
                ensureImgsByteIsMutable();
                GeneratedMessage.Builder.addAll(values, this.imgsByte_);
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearImgsByte() {
                this.imgsByte_ = Collections.emptyList();
                this.bitField0_ &= -1048577;
                onChanged();
                return this;
            }

            public boolean hasGuideAccount() {
                return (this.bitField0_ & 2097152) == 2097152;
            }

            public String getGuideAccount() {
                Object ref = this.guideAccount_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.guideAccount_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setGuideAccount(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2097152;
                this.guideAccount_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearGuideAccount() {
                this.bitField0_ &= -2097153;
                this.guideAccount_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getGuideAccount();
                onChanged();
                return this;
            }

            void setGuideAccount(ByteString value) {
                this.bitField0_ |= 2097152;
                this.guideAccount_ = value;
                onChanged();
            }

            public boolean hasUserAccount() {
                return (this.bitField0_ & 4194304) == 4194304;
            }

            public String getUserAccount() {
                Object ref = this.userAccount_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.userAccount_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setUserAccount(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4194304;
                this.userAccount_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearUserAccount() {
                this.bitField0_ &= -4194305;
                this.userAccount_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getUserAccount();
                onChanged();
                return this;
            }

            void setUserAccount(ByteString value) {
                this.bitField0_ |= 4194304;
                this.userAccount_ = value;
                onChanged();
            }

            public boolean hasUserName() {
                return (this.bitField0_ & 8388608) == 8388608;
            }

            public String getUserName() {
                Object ref = this.userName_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.userName_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setUserName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8388608;
                this.userName_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearUserName() {
                this.bitField0_ &= -8388609;
                this.userName_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getUserName();
                onChanged();
                return this;
            }

            void setUserName(ByteString value) {
                this.bitField0_ |= 8388608;
                this.userName_ = value;
                onChanged();
            }

            public boolean hasUserHeadImg() {
                return (this.bitField0_ & 16777216) == 16777216;
            }

            public String getUserHeadImg() {
                Object ref = this.userHeadImg_;
                if (ref instanceof String) {
                    return (String) ref;
                }

                String s = ((ByteString) ref).toStringUtf8();
                this.userHeadImg_ = s;
                return s;
            }

            public MBOrderInfo.MsgOrderInfo.Builder setUserHeadImg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16777216;
                this.userHeadImg_ = value;
                onChanged();
                return this;
            }

            public MBOrderInfo.MsgOrderInfo.Builder clearUserHeadImg() {
                this.bitField0_ &= -16777217;
                this.userHeadImg_ = MBOrderInfo.MsgOrderInfo.getDefaultInstance().getUserHeadImg();
                onChanged();
                return this;
            }

            void setUserHeadImg(ByteString value) {
                this.bitField0_ |= 16777216;
                this.userHeadImg_ = value;
                onChanged();
            }
        }

        public MBOrderInfo.MsgOrderInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        protected MBOrderInfo.MsgOrderInfo.Builder newBuilderForType(BuilderParent parent) {
            return new MBOrderInfo.MsgOrderInfo.Builder(parent);
        }

        public MBOrderInfo.MsgOrderInfo.Builder toBuilder() {
            return newBuilder(this);
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.id_ = s;
            }

            return s;
        }

        private ByteString getIdBytes() {
            Object ref = this.id_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasGuideAddress() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getGuideAddress() {
            Object ref = this.guideAddress_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.guideAddress_ = s;
            }

            return s;
        }

        private ByteString getGuideAddressBytes() {
            Object ref = this.guideAddress_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.guideAddress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasGuideDate() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getGuideDate() {
            Object ref = this.guideDate_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.guideDate_ = s;
            }

            return s;
        }

        private ByteString getGuideDateBytes() {
            Object ref = this.guideDate_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.guideDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasGuideType() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getGuideType() {
            Object ref = this.guideType_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.guideType_ = s;
            }

            return s;
        }

        private ByteString getGuideTypeBytes() {
            Object ref = this.guideType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.guideType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasGuideDays() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getGuideDays() {
            return this.guideDays_;
        }

        public boolean hasGuideNumber() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getGuideNumber() {
            return this.guideNumber_;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 64) == 64;
        }

        public int getStatus() {
            return this.status_;
        }

        public boolean hasPrice() {
            return (this.bitField0_ & 128) == 128;
        }

        public String getPrice() {
            Object ref = this.price_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.price_ = s;
            }

            return s;
        }

        private ByteString getPriceBytes() {
            Object ref = this.price_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getUserId() {
            Object ref = this.userId_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.userId_ = s;
            }

            return s;
        }

        private ByteString getUserIdBytes() {
            Object ref = this.userId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasOrderId() {
            return (this.bitField0_ & 512) == 512;
        }

        public String getOrderId() {
            Object ref = this.orderId_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.orderId_ = s;
            }

            return s;
        }

        private ByteString getOrderIdBytes() {
            Object ref = this.orderId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.orderId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasScore() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public String getScore() {
            Object ref = this.score_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.score_ = s;
            }

            return s;
        }

        private ByteString getScoreBytes() {
            Object ref = this.score_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.score_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasInfo() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public String getInfo() {
            Object ref = this.info_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.info_ = s;
            }

            return s;
        }

        private ByteString getInfoBytes() {
            Object ref = this.info_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.info_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasName() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.name_ = s;
            }

            return s;
        }

        private ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasSex() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public String getSex() {
            Object ref = this.sex_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.sex_ = s;
            }

            return s;
        }

        private ByteString getSexBytes() {
            Object ref = this.sex_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sex_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasAvgScore() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public String getAvgScore() {
            Object ref = this.avgScore_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.avgScore_ = s;
            }

            return s;
        }

        private ByteString getAvgScoreBytes() {
            Object ref = this.avgScore_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.avgScore_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasLanguage() {
            return (this.bitField0_ & 32768) == 32768;
        }

        public String getLanguage() {
            Object ref = this.language_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.language_ = s;
            }

            return s;
        }

        private ByteString getLanguageBytes() {
            Object ref = this.language_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.language_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasHeadImg() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public String getHeadImg() {
            Object ref = this.headImg_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.headImg_ = s;
            }

            return s;
        }

        private ByteString getHeadImgBytes() {
            Object ref = this.headImg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.headImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasHeadImgByte() {
            return (this.bitField0_ & 131072) == 131072;
        }

        public ByteString getHeadImgByte() {
            return this.headImgByte_;
        }

        public boolean hasGuideId() {
            return (this.bitField0_ & 262144) == 262144;
        }

        public String getGuideId() {
            Object ref = this.guideId_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.guideId_ = s;
            }

            return s;
        }

        private ByteString getGuideIdBytes() {
            Object ref = this.guideId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.guideId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public List<String> getImgsList() {
            return this.imgs_;
        }

        public int getImgsCount() {
            return this.imgs_.size();
        }

        public String getImgs(int index) {
            return (String) this.imgs_.get(index);
        }

        public List<ByteString> getImgsByteList() {
            return this.imgsByte_;
        }

        public int getImgsByteCount() {
            return this.imgsByte_.size();
        }

        public ByteString getImgsByte(int index) {
            return (ByteString) this.imgsByte_.get(index);
        }

        public boolean hasGuideAccount() {
            return (this.bitField0_ & 524288) == 524288;
        }

        public String getGuideAccount() {
            Object ref = this.guideAccount_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.guideAccount_ = s;
            }

            return s;
        }

        private ByteString getGuideAccountBytes() {
            Object ref = this.guideAccount_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.guideAccount_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUserAccount() {
            return (this.bitField0_ & 1048576) == 1048576;
        }

        public String getUserAccount() {
            Object ref = this.userAccount_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.userAccount_ = s;
            }

            return s;
        }

        private ByteString getUserAccountBytes() {
            Object ref = this.userAccount_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userAccount_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUserName() {
            return (this.bitField0_ & 2097152) == 2097152;
        }

        public String getUserName() {
            Object ref = this.userName_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.userName_ = s;
            }

            return s;
        }

        private ByteString getUserNameBytes() {
            Object ref = this.userName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUserHeadImg() {
            return (this.bitField0_ & 4194304) == 4194304;
        }

        public String getUserHeadImg() {
            Object ref = this.userHeadImg_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.userHeadImg_ = s;
            }

            return s;
        }

        private ByteString getUserHeadImgBytes() {
            Object ref = this.userHeadImg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userHeadImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public MBOrderInfo.MsgOrderInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MBOrderInfo.internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderInfo_fieldAccessorTable;
        }

        private void initFields() {
            this.id_ = "";
            this.guideAddress_ = "";
            this.guideDate_ = "";
            this.guideType_ = "";
            this.guideDays_ = 0;
            this.guideNumber_ = 0;
            this.status_ = 0;
            this.price_ = "";
            this.userId_ = "";
            this.orderId_ = "";
            this.score_ = "";
            this.info_ = "";
            this.name_ = "";
            this.sex_ = "";
            this.avgScore_ = "";
            this.language_ = "";
            this.headImg_ = "";
            this.headImgByte_ = ByteString.EMPTY;
            this.guideId_ = "";
            this.imgs_ = LazyStringArrayList.EMPTY;
            this.imgsByte_ = Collections.emptyList();
            this.guideAccount_ = "";
            this.userAccount_ = "";
            this.userName_ = "";
            this.userHeadImg_ = "";
        }

        public final boolean isInitialized() {
            boolean r = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    r = false;
                }
                return r;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getGuideAddressBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getGuideDateBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getGuideTypeBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.guideDays_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeInt32(6, this.guideNumber_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeInt32(7, this.status_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(8, getPriceBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeBytes(9, getUserIdBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeBytes(10, getOrderIdBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeBytes(11, getScoreBytes());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeBytes(12, getInfoBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBytes(13, getNameBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeBytes(14, getSexBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeBytes(15, getAvgScoreBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                output.writeBytes(16, getLanguageBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeBytes(17, getHeadImgBytes());
            }
            if ((this.bitField0_ & 131072) == 131072) {
                output.writeBytes(18, this.headImgByte_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                output.writeBytes(19, getGuideIdBytes());
            }
            for (int i = 0; i < this.imgs_.size(); i++) {
                output.writeBytes(20, this.imgs_.getByteString(i));
            }
            for (int i2 = 0; i2 < this.imgsByte_.size(); i2++) {
                output.writeBytes(21, (ByteString) this.imgsByte_.get(i2));
            }
            if ((this.bitField0_ & 524288) == 524288) {
                output.writeBytes(22, getGuideAccountBytes());
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                output.writeBytes(23, getUserAccountBytes());
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                output.writeBytes(24, getUserNameBytes());
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                output.writeBytes(25, getUserHeadImgBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getGuideAddressBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getGuideDateBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getGuideTypeBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt32Size(5, this.guideDays_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeInt32Size(6, this.guideNumber_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeInt32Size(7, this.status_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeBytesSize(8, getPriceBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeBytesSize(9, getUserIdBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeBytesSize(10, getOrderIdBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeBytesSize(11, getScoreBytes());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream.computeBytesSize(12, getInfoBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream.computeBytesSize(13, getNameBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size += CodedOutputStream.computeBytesSize(14, getSexBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size += CodedOutputStream.computeBytesSize(15, getAvgScoreBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size += CodedOutputStream.computeBytesSize(16, getLanguageBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size += CodedOutputStream.computeBytesSize(17, getHeadImgBytes());
            }
            if ((this.bitField0_ & 131072) == 131072) {
                size += CodedOutputStream.computeBytesSize(18, this.headImgByte_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                size += CodedOutputStream.computeBytesSize(19, getGuideIdBytes());
            }
            int dataSize = 0;
            for (int i = 0; i < this.imgs_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.imgs_.getByteString(i));
            }
            size = (size + dataSize) + (getImgsList().size() * 2);
            dataSize = 0;
            for (int i2 = 0; i2 < this.imgsByte_.size(); i2++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag((ByteString) this.imgsByte_.get(i2));
            }
            size = (size + dataSize) + (getImgsByteList().size() * 2);
            if ((this.bitField0_ & 524288) == 524288) {
                size += CodedOutputStream.computeBytesSize(22, getGuideAccountBytes());
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                size += CodedOutputStream.computeBytesSize(23, getUserAccountBytes());
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                size += CodedOutputStream.computeBytesSize(24, getUserNameBytes());
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                size += CodedOutputStream.computeBytesSize(25, getUserHeadImgBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
    }

    private static Descriptors.Descriptor internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderList_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderList_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0011MBOrderInfo.proto\u0012\u001ecom.xcecs.wifi.probuffer.guide\"J\n\fMsgOrderList\u0012:\n\u0004list\u0018\u0001 \u0003(\u000b2,.com.xcecs.wifi.probuffer.guide.MsgOrderInfo\"\u00c3\u0003\n\fMsgOrderInfo\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u0014\n\fguideAddress\u0018\u0002 \u0001(\t\u0012\u0011\n\tguideDate\u0018\u0003 \u0001(\t\u0012\u0011\n\tguideType\u0018\u0004 \u0001(\t\u0012\u0011\n\tguideDays\u0018\u0005 \u0001(\u0005\u0012\u0013\n\u000bguideNumber\u0018\u0006 \u0001(\u0005\u0012\u000e\n\u0006status\u0018\u0007 \u0001(\u0005\u0012\r\n\u0005price\u0018\b \u0001(\t\u0012\u000e\n\u0006userId\u0018\t \u0001(\t\u0012\u000f\n\u0007orderId\u0018\n \u0001(\t\u0012\r\n\u0005score\u0018\u000b \u0001(\t\u0012\f\n\u0004info\u0018\f \u0001(\t\u0012\f\n\u0004name\u0018\r \u0001(\t\u0012\u000b\n\u0003sex\u0018\u000e \u0001(\t\u0012\u0010\n\bavgScore\u0018\u000f \u0001(\t\u0012\u0010\n\bla",
                "nguage\u0018\u0010 \u0001(\t\u0012\u000f\n\u0007headImg\u0018\u0011 \u0001(\t\u0012\u0013\n\u000bheadImgByte\u0018\u0012 \u0001(\f\u0012\u000f\n\u0007guideId\u0018\u0013 \u0001(\t\u0012\f\n\u0004imgs\u0018\u0014 \u0003(\t\u0012\u0010\n\bimgsByte\u0018\u0015 \u0003(\f\u0012\u0014\n\fguideAccount\u0018\u0016 \u0001(\t\u0012\u0013\n\u000buserAccount\u0018\u0017 \u0001(\t\u0012\u0010\n\buserName\u0018\u0018 \u0001(\t\u0012\u0013\n\u000buserHeadImg\u0018\u0019 \u0001(\tB\rB\u000bMBOrderInfo"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderList_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
                internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderList_descriptor, new String[]{"List"}, MBOrderInfo.MsgOrderList.class, MBOrderInfo.MsgOrderList.Builder.class);
                internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
                internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_alvinor_wifi_probuffer_guide_MsgOrderInfo_descriptor, new String[]{"Id", "GuideAddress", "GuideDate", "GuideType", "GuideDays", "GuideNumber", "Status", "Price", "UserId", "OrderId", "Score", "Info", "Name", "Sex", "AvgScore", "Language", "HeadImg", "HeadImgByte", "GuideId", "Imgs", "ImgsByte", "GuideAccount", "UserAccount", "UserName", "UserHeadImg"}, MBOrderInfo.MsgOrderInfo.class, MBOrderInfo.MsgOrderInfo.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

}
