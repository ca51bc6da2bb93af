/*
 * Sets up a BESP simulation world that holds one boy agent and one girl agent joined by a couple
 * relation. initializeAgents first fills the boys and girls lists through createAgents, then
 * addRelations reads those lists, so the two calls must stay in that order. The boy gets two
 * behaviours and a phone goods item; the girl gets one behaviour and a knife goods item. Private
 * helpers scale a named generator's output into a range or draw distinct integers.
 */
package Galvoza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.boxed_economy.besp.container.BESP;
import org.boxed_economy.besp.model.fmfw.Agent;
import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.RandomNumberGenerator;
import org.boxed_economy.besp.model.fmfw.World;
import org.boxed_economy.components.stepclock.StepClock;

/**
 * 浮気ゲンバモデルのワールドクラス
 * @see World
 */
public class GalvozaWorld extends World
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(GalvozaWorld.class.getName());

	public static void main(String[] args)
	{
		// Passes this class's name under "-model" so the BESP container loads this world as the
		// model.
		BESP.main(new String[] {"-model", GalvozaWorld.class.getName()});
	}

	/**
	 * Filled only by the create methods. addCoupleRelations calls get(0) on both lists, so an
	 * empty list makes it throw IndexOutOfBoundsException.
	 */
	private List boys
	, girls;
	
	/**
	 * デフォルトコンストラクタ
	 */
	public GalvozaWorld()
	{
		this.boys = new ArrayList();
		this.girls = new ArrayList();
	}

	/**
	 * ワールドの初期化<br>
	 * <br>
	 * このメソッドは、<code>super</code>の
	 * {@link World#initializeWorld()}<br>
	 * メソッドを呼び出す。
	 * @see World#initializeWorld()
	 */
	public void initializeWorld()
	{
		logger.info("Initialize World.");
		super.initializeWorld();
		setClock(new StepClock());
	}

	/**
	 * エージェントの初期化<br>
	 * <br>
	 * このメソッドでは以下の順序でメソッドが呼び出された後に<br>
	 * initializeByHands()メソッドが呼び出される。
	 * <ol>
	 * <li>super#initializeAgents()
	 * <li>createAgents()
	 * <li>addRelations()
	 * </ol>
	 * @see World#initializeAgents()
	 * @see #createAgents()
	 * @see #addRelations()
	 */
	public void initializeAgents()
	{
		logger.info(" Initialize Agents.");
		super.initializeAgents();

		// Must run before addRelations, which pairs entries from the lists this call fills.
		this.createAgents();
		this.addRelations();
		this.initializeByHands();
	}

	/**
	 * initializeAgentsメソッドから呼び出されるメソッド<br>
	 * <br>
	 * （必要に応じて）エージェント関係を手作業で詳細に行う場合に使用する。
	 * @see #initializeAgents()
	 */
	private void initializeByHands()
	{
	}

	private void createAgents()
	{
		logger.info("Create Agents.");
		this.createBoyAgent();
		this.createGirlAgent();
	}

	private void addRelations()
	{
		logger.info("Add Relations");
		this.addCoupleRelations();
	}

	private void createBoyAgent()
	{
		logger.info("Create Boy Agent");
		Agent agentBoy = super.createAgent(GalvozaGenbaModel.AGENTTYPE_BoyAgent);
		agentBoy.addBehavior(GalvozaGenbaModel.BEHAVIORTYPE_ExcuseBehavior);
		agentBoy.addBehavior(GalvozaGenbaModel.BEHAVIORTYPE_MailingBehavior);
		// Each agent starts with a quantity of 10.0 of its goods type.
		Goods phoneGoods = super.createGoods(GalvozaGenbaModel.GOODSTYPE_PhoneGoods, 10.0);
		agentBoy.addGoods(phoneGoods);
		
		this.boys.add(agentBoy);
	}

	private void createGirlAgent()
	{
		logger.info("Create Girl Agent");
		Agent agentGirl = super.createAgent(GalvozaGenbaModel.AGENTTYPE_GirlAgent);
		agentGirl.addBehavior(GalvozaGenbaModel.BEHAVIORTYPE_DemandBehavior);
		Goods knifeGoods = super.createGoods(GalvozaGenbaModel.GOODSTYPE_KnifeGoods, 10.0);
		agentGirl.addGoods(knifeGoods);
		
		this.girls.add(agentGirl);
	}

	private void addCoupleRelations()
	{
		logger.info("add Couple relations");

		// Only index 0 of each copy is read, so with more agents only the first girl and the first
		// boy are paired.
		List sourceAgents = new ArrayList(this.girls);
		List targetAgents = new ArrayList(this.boys);
		Agent sourceAgent = (Agent)sourceAgents.get(0);
		Agent targetAgent = (Agent)targetAgents.get(0);
		if(sourceAgent != targetAgent)
		{
			// The relation is added from both sides so that each agent sees the other as its
			// partner.
			sourceAgent.addRelation(GalvozaGenbaModel.RELATIONTYPE_CoupleRelation, targetAgent);
			targetAgent.addRelation(GalvozaGenbaModel.RELATIONTYPE_CoupleRelation, sourceAgent);
		}
	}
	
	public String getName() {return "GalvozaWorld";}
	public String getDescription() {return "";}

	/**
	 * ダブル型の乱数生成
	 */
	private double generateRandomNumberByDouble(String generatorName, double max, double minimum)
	{
		RandomNumberGenerator generator = super.getRandomNumberGenerator(generatorName);
		double randomNumber = generator.generate(); // 0.0 <= randomNumber < 1.0
		// The result lies in [minimum, max). For example, minimum 2, max 5 and a draw of 0.5 give
		// 2 + 0.5 * 3 = 3.5.
		double result = minimum + randomNumber * (max - minimum);
		return result;
	}
	
	/**
	 * インテジャー型の乱数生成
	 */
	private int generateRandomNumberByInt(String generatorName, int max, int minimum)
	{
		RandomNumberGenerator generator = super.getRandomNumberGenerator(generatorName);
		double randomNumber = generator.generate(); // 0.0 <= randomNumber < 1.0
		// The cast truncates toward zero. For example, minimum 1, max 4 and a draw of 0.9 give
		// 3.7, which becomes 3, so for non-negative bounds max is never returned.
		int result = (int)(minimum + randomNumber * (max - minimum));
		return result;
	}
	
	/**
	 * ロング型の乱数生成
	 */
	private long generateRandomNumberByLong(String generatorName, long max, long minimum)
	{
		RandomNumberGenerator generator = super.getRandomNumberGenerator(generatorName);
		double randomNumber = generator.generate(); // 0.0 <= randomNumber < 1.0
		// Truncates as in the int version, using a long range.
		long result = (long)(minimum + randomNumber * (max - minimum));
		return result;
	}

	/**
	 * 重複しない整数の乱数を指定個数生成
	 */
	private int[] generateElectedRandomNumbers(String generatorName, int number, int max, int excludedNumber)
	{
		// Checked only when assertions are enabled.
		assert number < max;
		
		RandomNumberGenerator generator = super.getRandomNumberGenerator(generatorName);
		int[] electedNumbers = new int[number];
		// Marks slots not yet filled. isElectedNumber also searches these -1 entries.
		Arrays.fill(electedNumbers, -1); // -1 は無効値
			
		for(int i = 0 ; i < number; i++)
		{
			int generatedNumber;
			if(excludedNumber >= 0)
			{
				// Draws shifted up by one at or above excludedNumber skip it. With excludedNumber
				// 2, a draw of 2 becomes 3 and a draw of 3 becomes 4, so 2 itself never results.
				generatedNumber = generator.generate(max - 1);
				if(generatedNumber >= excludedNumber)
				{
					generatedNumber++; // 対象範囲合わせ
				}
			}
			else
			{
				generatedNumber = generator.generate(max);
			}

			if(this.isElectedNumber(electedNumbers, generatedNumber))
			{
				// A duplicate draw retries the same slot. If fewer distinct values exist than
				// number, the loop never ends.
				i--;
			}
			else
			{
				electedNumbers[i] = generatedNumber;
			}
		}
		
		return electedNumbers;
	}

	private boolean isElectedNumber(int[] electedNumbers, int target)
	{
		// Sorts a copy so the caller's array keeps its draw order, because binarySearch needs a
		// sorted array.
		int[] copy = new int[electedNumbers.length];
		for(int i = 0; i < copy.length; i++) {copy[i] = electedNumbers[i];}
		Arrays.sort(copy);
		int result = Arrays.binarySearch(copy, target);
		if(result >= 0) {return true;}
		return false;
	}

}
