/*
 * Describes a twelve-entity schema to the ObjectBox database library and returns a store builder
 * with each entity's info object registered. builder() first asks getModel() for a binary model. A
 * ModelBuilder assembles that model: it records the highest entity, index and relation ids, then
 * one private method per entity adds that entity's properties and relations. Every entity and
 * property carries a small integer id paired with a long uid. Relations and the single index point
 * at their targets through those same pairs, so the numbers must agree across methods and with any
 * store already created from this model.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine;

import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqReportProblemModelContent_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Deduction_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.GetTaskInfoOffline_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Members_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryAttributionDeptListModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemListModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemTypeListModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;

/**
 * Has no fields, so each call to builder() builds the model again from scratch.
 */
public class MyObjectBox {

    /**
     * Returns a BoxStoreBuilder that has not been built yet, so the database opens only when
     * build() is called on the result and other options can be set first. Each of the twelve
     * registrations matches, by name, one of the twelve buildEntity methods called from getModel.
     */
    public static BoxStoreBuilder builder() {
        // getModel runs once here, before any entity info is registered, so the complete schema is
        // fixed when the builder is created.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registrations follow the same order as the entities added in getModel. A new entity
        // needs both a line here and a buildEntity call there.
        builder.entity(QueryAttributionDeptListModel_.__INSTANCE);
        builder.entity(Deduction_.__INSTANCE);
        builder.entity(QueryProblemListModel_.__INSTANCE);
        builder.entity(TaskObject_.__INSTANCE);
        builder.entity(QueryTaskGroupByClassifyIdModel_.__INSTANCE);
        builder.entity(Classifys_.__INSTANCE);
        builder.entity(QueryMyPendingHandleTaskModel_.__INSTANCE);
        builder.entity(QueryTaskItemModel_.__INSTANCE);
        builder.entity(QueryProblemTypeListModel_.__INSTANCE);
        builder.entity(GetTaskInfoOffline_.__INSTANCE);
        builder.entity(Members_.__INSTANCE);
        builder.entity(ReqReportProblemModelContent_.__INSTANCE);
        return builder;
    }

    /**
     * Turns the whole schema into the byte array the BoxStoreBuilder is constructed with. The
     * three last-id calls come before any entity, so the builder knows the highest ids already in
     * use before it sees the entities.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair 12 and 8950566963220276685 is the id pair given to
        // ReqReportProblemModelContent, the highest-numbered entity. A new entity would take id
        // 13, and this call would need to match it.
        modelBuilder.lastEntityId(12, 8950566963220276685L);
        // The schema has one index, on GetTaskInfoOffline's queryTaskId, which carries this same
        // pair: 1 and 2558563654048449855.
        modelBuilder.lastIndexId(1, 2558563654048449855L);
        // Relation ids run from 1 to 10 across TaskObject (1, 2), QueryTaskGroupByClassifyIdModel
        // (3 to 5), Classifys (6), QueryMyPendingHandleTaskModel (7), QueryTaskItemModel (8, 9)
        // and GetTaskInfoOffline (10). This pair matches queryClassifys, the relation with id 10.
        modelBuilder.lastRelationId(10, 138005750496110135L);
        // Entities are added in ascending entity id, 1 through 12.
        buildEntityQueryAttributionDeptListModel(modelBuilder);
        buildEntityDeduction(modelBuilder);
        buildEntityQueryProblemListModel(modelBuilder);
        buildEntityTaskObject(modelBuilder);
        buildEntityQueryTaskGroupByClassifyIdModel(modelBuilder);
        buildEntityClassifys(modelBuilder);
        buildEntityQueryMyPendingHandleTaskModel(modelBuilder);
        buildEntityQueryTaskItemModel(modelBuilder);
        buildEntityQueryProblemTypeListModel(modelBuilder);
        buildEntityGetTaskInfoOffline(modelBuilder);
        buildEntityMembers(modelBuilder);
        buildEntityReqReportProblemModelContent(modelBuilder);
        // The finished model comes back as bytes, and the ModelBuilder is not used again.
        return modelBuilder.build();
    }

    /**
     * Each buildEntity method has the same shape. It opens the entity by name, sets its id pair
     * and the pair of its highest property, and sets the entity flags. It then adds properties in
     * ascending property id, adds any relations, and closes the entity.
     */
    private static void buildEntityQueryAttributionDeptListModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("QueryAttributionDeptListModel");
        // The lastPropertyId pair repeats the pair of deptName, property 3, which is the highest
        // property id in this entity.
        entityBuilder.id(1, 9196573956022382547L).lastPropertyId(3, 8392382078374341990L);
        // All twelve entities in this model use the same entity flag value, 1.
        entityBuilder.flags(1);
        // The key is spelled "Id" here but "id" in the other eleven entities. In every entity, the
        // first property pairs type code 6 with flag 1.
        entityBuilder.property("Id", 6).id(1, 4887097254239088674L).flags(1);
        entityBuilder.property("deptId", 9).id(2, 5753332005297911028L);
        entityBuilder.property("deptName", 9).id(3, 8392382078374341990L);
        // Ends this entity before getModel moves on to the next one, because the ModelBuilder
        // describes one entity at a time.
        entityBuilder.entityDone();
    }

    private static void buildEntityDeduction(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Deduction");
        // The lastPropertyId pair is the pair of reasonDesc, property 3, the last property added
        // below.
        entityBuilder.id(2, 8190155392224903493L).lastPropertyId(3, 29872736771573879L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1848887171388639947L).flags(1);
        entityBuilder.property("reasonId", 9).id(2, 817690785661349908L);
        entityBuilder.property("reasonDesc", 9).id(3, 29872736771573879L);
        entityBuilder.entityDone();
    }

    private static void buildEntityQueryProblemListModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("QueryProblemListModel");
        // With 23 properties, this is the widest entity in the model. Every property after the key
        // uses type code 9, and the lastPropertyId pair matches securityLevelName, property 23.
        entityBuilder.id(3, 6195029878264050043L).lastPropertyId(23, 6704038945909157286L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6427936372593005365L).flags(1);
        entityBuilder.property("taskItemResultId", 9).id(2, 6397081554930673712L);
        entityBuilder.property("taskItemId", 9).id(3, 351398894674987527L);
        entityBuilder.property("problemDesc", 9).id(4, 5193254933027577653L);
        entityBuilder.property("taskProblemId", 9).id(5, 7245345848985650502L);
        entityBuilder.property("pictures", 9).id(6, 3695211971931274137L);
        entityBuilder.property("reasonId", 9).id(7, 1302671870596201493L);
        entityBuilder.property("reasonDesc", 9).id(8, 8949972263333002909L);
        entityBuilder.property("deptId", 9).id(9, 7616114750874304998L);
        entityBuilder.property("deptName", 9).id(10, 6227644561697013984L);
        entityBuilder.property("problemTypeId", 9).id(11, 1462238980087201377L);
        entityBuilder.property("problemTypeName", 9).id(12, 4704599594052042970L);
        entityBuilder.property("itemName", 9).id(13, 7406921490899878871L);
        entityBuilder.property("objId", 9).id(14, 7635056267046704081L);
        entityBuilder.property("objName", 9).id(15, 2622513232574072697L);
        entityBuilder.property("objCode", 9).id(16, 4743764918082709601L);
        entityBuilder.property("askEndTime", 9).id(17, 8424794873599611613L);
        entityBuilder.property("appealState", 9).id(18, 6082735038963505332L);
        entityBuilder.property("state", 9).id(19, 3978843540414981077L);
        entityBuilder.property("projectName", 9).id(20, 1335510256965480931L);
        entityBuilder.property("projectId", 9).id(21, 1473000559362553490L);
        entityBuilder.property("securityLevelCode", 9).id(22, 3430626371140695807L);
        entityBuilder.property("securityLevelName", 9).id(23, 6704038945909157286L);
        entityBuilder.entityDone();
    }

    /**
     * TaskObject's links to task items and to other task objects exist only as the two relations
     * declared after its properties.
     */
    private static void buildEntityTaskObject(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TaskObject");
        entityBuilder.id(4, 6159339576770732808L).lastPropertyId(9, 7220924348231640145L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1040195048326357677L).flags(1);
        entityBuilder.property("objId", 9).id(2, 7678009504348755926L);
        entityBuilder.property("objName", 9).id(3, 7638541662701721469L);
        entityBuilder.property("objCode", 9).id(4, 8972665150389799306L);
        entityBuilder.property("objType", 9).id(5, 6333948749553006583L);
        entityBuilder.property("qrCode", 9).id(6, 3557364648130698371L);
        entityBuilder.property("state", 9).id(7, 8338537260677290774L);
        entityBuilder.property("taskItemResultId", 9).id(8, 6436747327989123687L);
        entityBuilder.property("controlState", 9).id(9, 7220924348231640145L);
        // The relation arguments are the name, the relation id and uid, then the target entity's
        // id and uid. Target 4 with uid 6159339576770732808 is TaskObject itself, so queryChildren
        // links task objects to other task objects.
        entityBuilder.relation("queryChildren", 1, 8431961791472851651L, 4, 6159339576770732808L);
        // The target pair 8 and 3333820460789592612 is QueryTaskItemModel, which getModel adds
        // after TaskObject. This works because a relation names its target only by id and uid.
        entityBuilder.relation("queryChilds", 2, 7716148799624534432L, 8, 3333820460789592612L);
        entityBuilder.entityDone();
    }

    private static void buildEntityQueryTaskGroupByClassifyIdModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("QueryTaskGroupByClassifyIdModel");
        entityBuilder.id(5, 3220305637458125886L).lastPropertyId(10, 8036592324478468469L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4143795579741079459L).flags(1);
        entityBuilder.property("taskItemResultId", 9).id(2, 5016429621288647645L);
        entityBuilder.property("taskItemId", 9).id(3, 8116933534355366704L);
        entityBuilder.property("itemName", 9).id(4, 2038127553726452086L);
        entityBuilder.property("state", 9).id(5, 1961270360125842286L);
        entityBuilder.property("childFinishCount", 9).id(6, 6681096416948922958L);
        entityBuilder.property("childCount", 9).id(7, 7609930932538363496L);
        entityBuilder.property("finishTime", 9).id(8, 5008676911029719429L);
        // instanceFlag is one of three properties in the model that use type code 1 with flag 4.
        // The other two are operateFlag and isChoice.
        entityBuilder.property("instanceFlag", 1).id(9, 718686024834434213L).flags(4);
        entityBuilder.property("problemCount", 9).id(10, 8036592324478468469L);
        // The target here is entity 5, this same entity, so groups can contain other groups. The
        // next two relations point at TaskObject (4) and QueryProblemListModel (3).
        entityBuilder.relation("queryChilds", 3, 2668652980327014980L, 5, 3220305637458125886L);
        entityBuilder.relation("queryObjects", 4, 961788101198413061L, 4, 6159339576770732808L);
        // QueryTaskItemModel also has a relation named queryProblems with the same target. This
        // one is separate, with its own relation id, 5, and uid.
        entityBuilder.relation("queryProblems", 5, 327980343254122510L, 3, 6195029878264050043L);
        entityBuilder.entityDone();
    }

    /**
     * Sits one level above the grouping entity. Its single relation leads to groups, which in turn
     * lead to task objects and problems.
     */
    private static void buildEntityClassifys(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Classifys");
        entityBuilder.id(6, 366356517056206920L).lastPropertyId(7, 1424081965904192942L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5716280492064314308L).flags(1);
        entityBuilder.property("taskClassifyId", 9).id(2, 7586745190241070890L);
        entityBuilder.property("classifyName", 9).id(3, 8708491603000595822L);
        entityBuilder.property("finishCount", 9).id(4, 7368023775806790127L);
        entityBuilder.property("total", 9).id(5, 3197740723273528442L);
        entityBuilder.property("operateFlag", 1).id(6, 8471848794108457903L).flags(4);
        entityBuilder.property("state", 9).id(7, 1424081965904192942L);
        // Target 5 with uid 3220305637458125886 is QueryTaskGroupByClassifyIdModel.
        entityBuilder.relation("queryChilds", 6, 7075955798281262778L, 5, 3220305637458125886L);
        entityBuilder.entityDone();
    }

    private static void buildEntityQueryMyPendingHandleTaskModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("QueryMyPendingHandleTaskModel");
        entityBuilder.id(7, 119771788612527869L).lastPropertyId(17, 2347825253923864450L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1459660992588534159L).flags(1);
        entityBuilder.property("userId", 9).id(2, 5793209738901615706L);
        entityBuilder.property("projectId", 9).id(3, 5574078126429151642L);
        entityBuilder.property("projectName", 9).id(4, 2848015101826128706L);
        entityBuilder.property("groupManageZoneName", 9).id(5, 4664851453008818444L);
        entityBuilder.property("taskId", 9).id(6, 5473182656975999411L);
        entityBuilder.property("taskName", 9).id(7, 4721167795200728711L);
        entityBuilder.property("criterionName", 9).id(8, 5179256722957615922L);
        entityBuilder.property("examineType", 9).id(9, 5885346567753456162L);
        entityBuilder.property("askStartTime", 9).id(10, 2886003615841305569L);
        entityBuilder.property("askEndTime", 9).id(11, 3079343050840739651L);
        entityBuilder.property("state", 9).id(12, 6383785472996879161L);
        entityBuilder.property("readFlag", 9).id(13, 3869839847825838752L);
        entityBuilder.property("round", 9).id(14, 4752892767964652099L);
        entityBuilder.property("year", 9).id(15, 949791844451110496L);
        entityBuilder.property("month", 9).id(16, 2699930059145943938L);
        entityBuilder.property("downloadStatus", 9).id(17, 2347825253923864450L);
        // The target is entity 11 with uid 64328940143399266, which is Members. No other relation
        // in the model points at Members.
        entityBuilder.relation("queryMembers", 7, 7262839259242069404L, 11, 64328940143399266L);
        entityBuilder.entityDone();
    }

    private static void buildEntityQueryTaskItemModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("QueryTaskItemModel");
        // Both relations below point at entities added earlier in getModel: Deduction (2) and
        // QueryProblemListModel (3).
        entityBuilder.id(8, 3333820460789592612L).lastPropertyId(14, 7637962505475810772L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1102885653967026036L).flags(1);
        entityBuilder.property("userId", 9).id(2, 2819644792468231181L);
        entityBuilder.property("taskItemResultId", 9).id(3, 4591460388776039818L);
        entityBuilder.property("taskItemId", 9).id(4, 697316829158861589L);
        entityBuilder.property("itemName", 9).id(5, 6195498786948604406L);
        entityBuilder.property("status", 9).id(6, 8959079089661067990L);
        entityBuilder.property("state", 9).id(7, 1019679436870132986L);
        entityBuilder.property("itemType", 9).id(8, 8722143416808531665L);
        entityBuilder.property("problemCount", 9).id(9, 2465204223939415936L);
        entityBuilder.property("pictures", 9).id(10, 6578990385618393784L);
        entityBuilder.property("finishTime", 9).id(11, 3963218299996440891L);
        entityBuilder.property("isUpload", 9).id(12, 8194954481953658708L);
        entityBuilder.property("problemTypeId", 9).id(13, 223681260838585656L);
        entityBuilder.property("problemTypeName", 9).id(14, 7637962505475810772L);
        // queryDeduction has relation id 8. The queryProblems relation after it has id 9 and does
        // not share an id or uid with the grouping entity's queryProblems.
        entityBuilder.relation("queryDeduction", 8, 2891002812365641957L, 2, 8190155392224903493L);
        entityBuilder.relation("queryProblems", 9, 8221089025309789992L, 3, 6195029878264050043L);
        entityBuilder.entityDone();
    }

    private static void buildEntityQueryProblemTypeListModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("QueryProblemTypeListModel");
        entityBuilder.id(9, 3513981555791785361L).lastPropertyId(4, 6467793973469886487L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6333812656366701513L).flags(1);
        entityBuilder.property("problemTypeId", 9).id(2, 5613493446662476187L);
        entityBuilder.property("problemTypeName", 9).id(3, 2497797436373151408L);
        // isChoice pairs type code 1 with flag 4, the same combination as instanceFlag and
        // operateFlag.
        entityBuilder.property("isChoice", 1).id(4, 6467793973469886487L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityGetTaskInfoOffline(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("GetTaskInfoOffline");
        // The lastPropertyId is 5 because queryTaskId, the link to a pending task, is stored as
        // property 5. queryClassifys is a relation and so has no property id.
        entityBuilder.id(10, 3099641337661739921L).lastPropertyId(5, 5211086740946487392L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 288539715411976267L).flags(1);
        entityBuilder.property("userId", 9).id(2, 5064289236919345905L);
        entityBuilder.property("userIdTaskId", 9).id(3, 7546113956032569958L);
        entityBuilder.property("projectId", 9).id(4, 8297802610144056011L);
        // This is the only property declared with a target entity name and a second name,
        // queryTask. That makes it a to-one link to QueryMyPendingHandleTaskModel, using type code
        // 11 and flags 1548. Its index pair, 1 and 2558563654048449855, is the one lastIndexId
        // records.
        entityBuilder.property("queryTaskId", "QueryMyPendingHandleTaskModel", "queryTask", 11).id(5, 5211086740946487392L).flags(1548).indexId(1, 2558563654048449855L);
        // The target pair 6 and 366356517056206920 is Classifys. This completes a chain from
        // GetTaskInfoOffline to Classifys to QueryTaskGroupByClassifyIdModel, and from there to
        // TaskObject and QueryProblemListModel.
        entityBuilder.relation("queryClassifys", 10, 138005750496110135L, 6, 366356517056206920L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMembers(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Members");
        // Members declares no relations of its own. It is reached only through
        // QueryMyPendingHandleTaskModel's queryMembers.
        entityBuilder.id(11, 64328940143399266L).lastPropertyId(5, 5007248392629444095L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 445833385090237568L).flags(1);
        entityBuilder.property("roleCode", 9).id(2, 648499176852060375L);
        entityBuilder.property("personId", 9).id(3, 127921540280902589L);
        entityBuilder.property("personName", 9).id(4, 5391435572352760411L);
        entityBuilder.property("positionId", 9).id(5, 5007248392629444095L);
        entityBuilder.entityDone();
    }

    private static void buildEntityReqReportProblemModelContent(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ReqReportProblemModelContent");
        // This entity's id pair is the one lastEntityId repeats. Many of its property names match
        // QueryProblemListModel's, but no relation links the two entities, and none targets this
        // entity at all.
        entityBuilder.id(12, 8950566963220276685L).lastPropertyId(17, 1884573419563771346L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2302864805502139714L).flags(1);
        entityBuilder.property("userId", 9).id(2, 6761752027197461123L);
        entityBuilder.property("taskId", 9).id(3, 3744393169899598834L);
        entityBuilder.property("projectId", 9).id(4, 4837903015402846382L);
        entityBuilder.property("affiliatedId", 9).id(5, 4025570565903348848L);
        entityBuilder.property("taskItemId", 9).id(6, 8670451698136240337L);
        entityBuilder.property("problemDesc", 9).id(7, 740854655326818210L);
        entityBuilder.property("pictures", 9).id(8, 6448532570878266846L);
        entityBuilder.property("reasonId", 9).id(9, 383475116777401956L);
        entityBuilder.property("reasonDesc", 9).id(10, 6803528590180160004L);
        entityBuilder.property("deptId", 9).id(11, 8403040080850831126L);
        entityBuilder.property("deptName", 9).id(12, 8571212285324191139L);
        entityBuilder.property("problemTypeId", 9).id(13, 4682484872740418744L);
        entityBuilder.property("problemTypeName", 9).id(14, 2653222525802698540L);
        entityBuilder.property("objId", 9).id(15, 5845530993070678259L);
        entityBuilder.property("objName", 9).id(16, 3498077461070037610L);
        entityBuilder.property("objCode", 9).id(17, 1884573419563771346L);
        // Closing this last entity is what allows getModel to call build() on a model with no
        // entity still open.
        entityBuilder.entityDone();
    }
}
