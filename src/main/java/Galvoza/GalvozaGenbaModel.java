/*
 * Registers the model's agent, behavior, relation and goods types with the BESP container and
 * publishes them in static fields that the behaviors read for addressing and goods lookups.
 * initializePlugin runs installTypes before buildStructure and setPriority, so the fields are set
 * first; until then each is null.
 */
package Galvoza;

import org.boxed_economy.besp.container.BESPContainer;
import org.boxed_economy.besp.container.BESPPlugin;
import org.boxed_economy.besp.model.ModelContainer;
import org.boxed_economy.besp.model.fmfw.AgentType;
import org.boxed_economy.besp.model.fmfw.BehaviorType;
import org.boxed_economy.besp.model.fmfw.GoodsType;
import org.boxed_economy.besp.model.fmfw.RelationType;

public class GalvozaGenbaModel implements BESPPlugin {

	public static AgentType AGENTTYPE_BoyAgent;

	public static AgentType AGENTTYPE_GirlAgent;

	public static BehaviorType BEHAVIORTYPE_MailingBehavior;

	public static BehaviorType BEHAVIORTYPE_ExcuseBehavior;

	public static BehaviorType BEHAVIORTYPE_DemandBehavior;

	/**
	 * The relation DemandBehavior uses to address its messages to the excuse behavior.
	 */
	public static RelationType RELATIONTYPE_CoupleRelation;

	public static GoodsType GOODSTYPE_KnifeGoods;

	/**
	 * The goods the demand side's guard waits for and the excuse side removes and sends.
	 */
	public static GoodsType GOODSTYPE_PhoneGoods;


	/**
	 * Initialize plug-in structure.
	 *
	 * @param container
	 *            BESP container
	 */
	public static void initializePlugin(BESPContainer container) {
		installTypes(container);
		buildStructure(container);
		setPriority(container);
	}

	/**
	 * Install model elements.
	 *
	 * @param container
	 *            BESP container
	 */
	private static void installTypes(BESPContainer container) {
		ModelContainer mc = container.getModelContainer();

		// Each type is installed in the model container under a package-qualified name; the two
		// behavior names Galvoza.DemandBehavior and Galvoza.ExcuseBehavior match classes defined
		// in this package.
		AGENTTYPE_GirlAgent = mc.installAgentType("Galvoza.GirlAgent");
		AGENTTYPE_BoyAgent  = mc.installAgentType("Galvoza.BoyAgent");
		BEHAVIORTYPE_DemandBehavior  = mc.installBehaviorType("Galvoza.DemandBehavior");
		BEHAVIORTYPE_ExcuseBehavior  = mc.installBehaviorType("Galvoza.ExcuseBehavior");
		BEHAVIORTYPE_MailingBehavior = mc.installBehaviorType("Galvoza.MailingBehavior");
		RELATIONTYPE_CoupleRelation = mc.installRelationType("Galvoza.CoupleRelation");
		GOODSTYPE_KnifeGoods = mc.installGoodsType("Galvoza.KnifeGoods");
		GOODSTYPE_PhoneGoods = mc.installGoodsType("Galvoza.PhoneGoods");
	}

	private static void buildStructure(BESPContainer container) {
		container.getModelContainer();

	}

	private static void setPriority(BESPContainer container) {
		container.getModelContainer();

	}
}
