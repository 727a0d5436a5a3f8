/*
 * Maps a truck's display name to an Android drawable resource ID in one of three forms: a small
 * icon, a large icon or a banner. Each of the three static methods works the same way. It starts
 * from a generic drawable, walks an if/else-if chain of exact string comparisons, and overwrites
 * the result with the first truck-specific resource whose name matches. No fields or shared state
 * exist, so the methods can be called in any order, from any thread, any number of times. The
 * returned int is a compile-time R.drawable constant, not a loaded image, so the caller still has
 * to resolve it through the platform's resource APIs.
 */
package com.ObsaRo.Core;

import com.ObsaRo.Activities.R;

/**
 * A class for translating a Truck name into a Truck icon.
 */
public class TruckIconTranslator {

	/**
	 * Return a small Truck icon based on the Truck name.
	 * @param truckName Name of the Truck to create the icon resource for
	 * @return A small Truck icon
	 */
	public static int getIconId(String truckName) {
		// The generic drawable is assigned before any comparison so that every name the chain does
		// not list still yields a valid resource ID rather than zero or an exception. For example,
		// a lowercased copy of a listed name, a name with an extra trailing space, or a brand-new
		// truck all fall through every branch and return this value. Adding a truck therefore
		// never requires touching callers; it only needs a new branch and a matching drawable.
		int icon = R.drawable.generic_icon;
		// String.equals is exact and case-sensitive, so the caller must pass the name character
		// for character as written here. Two entries use a typographic right single quote instead
		// of the ASCII apostrophe, and only a name carrying that same character matches them. A
		// null truckName throws NullPointerException at this first comparison, before the fallback
		// can apply. Every name appears once in the chain, so branch order changes only how many
		// comparisons run (up to about ninety-five for an unknown name), not which resource is
		// returned.
		if (truckName.equals("Ahn Joo"))
			icon = R.drawable.ahnjoo_icon;
		else if (truckName.equals("Baby's Badass Burgers"))
			icon = R.drawable.babysbadassburgers_icon;
		else if (truckName.equals("BarbiesQ"))
			icon = R.drawable.barbiesq_icon;
		else if (truckName.equals("Big Mista's BBQ"))
			icon = R.drawable.bigmistasbbq_icon;
		else if (truckName.equals("Big Swirl"))
			icon = R.drawable.bigswirl_icon;
		else if (truckName.equals("Bool BBQ"))
			icon = R.drawable.boolbbq_icon;
		else if (truckName.equals("Border Grill"))
			icon = R.drawable.bordergrill_icon;
		else if (truckName.equals("Bull Kogi"))
			icon = R.drawable.bullkogi_icon;
		else if (truckName.equals("Buttermilk Truck"))
			icon = R.drawable.buttermilktruck_icon;
		else if (truckName.equals("Calbi BBQ"))
			icon = R.drawable.calbibbq_icon;
		else if (truckName.equals("Camarena Tequila"))
			icon = R.drawable.camarenatequila_icon;
		else if (truckName.equals("Canter's Truck"))
			icon = R.drawable.canterstruck_icon;
		else if (truckName.equals("Cart For A Cause"))
			icon = R.drawable.cartforacause_icon;
		else if (truckName.equals("Chef on Wheels BBQ"))
			icon = R.drawable.chefonwheelsbbq_icon;
		else if (truckName.equals("Chunk n Chip"))
			icon = R.drawable.chunknchip_icon;
		else if (truckName.equals("Comfort Truck"))
			icon = R.drawable.comforttruck_icon;
		else if (truckName.equals("Cool Haus"))
			icon = R.drawable.coolhaus_icon;
		else if (truckName.equals("Crepe N’ Around"))
			icon = R.drawable.crepenaround_icon;
		else if (truckName.equals("Crepes Bonaparte"))
			icon = R.drawable.crepesbonaparte_icon;
		else if (truckName.equals("Cupcakes a Go Go"))
			icon = R.drawable.cupcakesagogo_icon;
		else if (truckName.equals("Dainty Cakes LA"))
			icon = R.drawable.daintycakesla_icon;
		else if (truckName.equals("Dan Dan BBQ"))
			icon = R.drawable.dandanbbq_icon;
		else if (truckName.equals("Dels LA"))
			icon = R.drawable.delsla_icon;
		else if (truckName.equals("Dim Sum Truck"))
			icon = R.drawable.dimsumtruck_icon;
		else if (truckName.equals("Dogtown Dogs"))
			icon = R.drawable.dogtowndogs_icon;
		else if (truckName.equals("Donchow Tacos"))
			icon = R.drawable.donchowtacos_icon;
		else if (truckName.equals("Dosa Truck"))
			icon = R.drawable.dosatruck_icon;
		else if (truckName.equals("Dumpling Station"))
			icon = R.drawable.dumplingstation_icon;
		else if (truckName.equals("Eat Phamish"))
			icon = R.drawable.eatphamish_icon;
		else if (truckName.equals("ESPN World Cup Experience"))
			icon = R.drawable.espnworldcupexperience_icon;
		else if (truckName.equals("Fishlips Sushi"))
			icon = R.drawable.fishlipssushi_icon;
		else if (truckName.equals("Flying Pig Truck"))
			icon = R.drawable.flyingpigtruck_icon;
		else if (truckName.equals("Frankenstand"))
			icon = R.drawable.frankenstand_icon;
		else if (truckName.equals("Fresh Fries"))
			icon = R.drawable.freshfries_icon;
		else if (truckName.equals("Fry Smith"))
			icon = R.drawable.frysmith_icon;
		else if (truckName.equals("Get Shaved"))
			icon = R.drawable.getshaved_icon;
		else if (truckName.equals("Go Country 105"))
			icon = R.drawable.gocountry_icon;
		else if (truckName.equals("Good Karma Vegan Treat Truck"))
			icon = R.drawable.goodkarmavegantreattruck_icon;
		else if (truckName.equals("Gourmet Genie"))
			icon = R.drawable.gourmetgenie_icon;
		else if (truckName.equals("Great Balls on Tires"))
			icon = R.drawable.greatballsontires_icon;
		else if (truckName.equals("Greenz on Wheelz"))
			icon = R.drawable.greenzonwheelz_icon;
		else if (truckName.equals("Grilled Cheese (Brie)"))
			icon = R.drawable.grilledcheese_brie_icon;
		else if (truckName.equals("Grilled Cheese (Rubie)"))
			icon = R.drawable.grilledcheese_rubie_icon;
		else if (truckName.equals("Grill Em All Truck"))
			icon = R.drawable.grillemalltruck_icon;
		else if (truckName.equals("Hot Peppa Steppa"))
			icon = R.drawable.hotpeppasteppa_icon;
		else if (truckName.equals("India Jones Chow Truck"))
			icon = R.drawable.indiajoneschowtruck_icon;
		else if (truckName.equals("Kabob N’ Roll"))
			icon = R.drawable.kabobnroll_icon;
		else if (truckName.equals("King Kone LA"))
			icon = R.drawable.kingkonela_icon;
		else if (truckName.equals("Kogi Azul"))
			icon = R.drawable.kogiazul_icon;
		else if (truckName.equals("Kogi Roja"))
			icon = R.drawable.kogiroja_icon;
		else if (truckName.equals("Kogi Verde"))
			icon = R.drawable.kogiverde_icon;
		else if (truckName.equals("Komanna"))
			icon = R.drawable.komanna_icon;
		else if (truckName.equals("Komodo Food"))
			icon = R.drawable.komodofood_icon;
		else if (truckName.equals("Krazy BBQ"))
			icon = R.drawable.krazybbq_icon;
		else if (truckName.equals("LA BBQ Guy"))
			icon = R.drawable.labbqguy_icon;
		else if (truckName.equals("LA FuXion"))
			icon = R.drawable.lafuxion_icon;
		else if (truckName.equals("La Galette Creperie"))
			icon = R.drawable.lagalettecreperie_icon;
		else if (truckName.equals("Lake Street Creamery"))
			icon = R.drawable.lakestreetcreamery_icon;
		else if (truckName.equals("Let's be Frank"))
			icon = R.drawable.letsbefrank_icon;
		else if (truckName.equals("Lomo Arigato"))
			icon = R.drawable.lomoarigato_icon;
		else if (truckName.equals("Louks To Go"))
			icon = R.drawable.loukstogo_icon;
		else if (truckName.equals("Mandoline Grill"))
			icon = R.drawable.mandolinegrill_icon;
		else if (truckName.equals("Mattie's Kitchen"))
			icon = R.drawable.mattieskitchen_icon;
		else if (truckName.equals("Morsels Baking Co"))
			icon = R.drawable.morselsbakingco_icon;
		else if (truckName.equals("Mrs. Beasley's"))
			icon = R.drawable.mrsbeasleys_icon;
		else if (truckName.equals("Nana Queens"))
			icon = R.drawable.nanaqueens_icon;
		else if (truckName.equals("Nom Nom Truck"))
			icon = R.drawable.nomnomtruck_icon;
		else if (truckName.equals("Oh for Sweets Sake"))
			icon = R.drawable.ohforsweetssake_icon;
		else if (truckName.equals("Patty Wagon Burgers"))
			icon = R.drawable.pattywagonburgers_icon;
		else if (truckName.equals("Q-Zilla BBQ"))
			icon = R.drawable.q_zillabbq_icon;
		else if (truckName.equals("Seabirds Truck"))
			icon = R.drawable.seabirdstruck_icon;
		else if (truckName.equals("Smokin' Willie's BBQ"))
			icon = R.drawable.smokinwilliesbbq_icon;
		else if (truckName.equals("Sprinkles Mobile"))
			icon = R.drawable.sprinklesmobile_icon;
		else if (truckName.equals("Slice Truck"))
			icon = R.drawable.slicetruck_icon;
		else if (truckName.equals("South Philly Experience"))
			icon = R.drawable.southphillyexperience_icon;
		else if (truckName.equals("SouthPhillyExperienceII"))
			icon = R.drawable.southphillyexperienceii_icon;
		else if (truckName.equals("Takosher"))
			icon = R.drawable.takosher_icon;
		else if (truckName.equals("Takoyaki Tanota"))
			icon = R.drawable.takoyakitanota_icon;
		else if (truckName.equals("The Burger Bus"))
			icon = R.drawable.theburgerbus_icon;
		else if (truckName.equals("The Gastro Bus"))
			icon = R.drawable.thegastrobus_icon;
		else if (truckName.equals("The Greasy Wiener"))
			icon = R.drawable.thegreasywiener_icon;
		else if (truckName.equals("The Green Truck"))
			icon = R.drawable.thegreentruck_icon;
		else if (truckName.equals("The Lime Truck"))
			icon = R.drawable.thelimetruck_icon;
		else if (truckName.equals("The Manilla Machine"))
			icon = R.drawable.themanillamachine_icon;
		else if (truckName.equals("The Place LA"))
			icon = R.drawable.theplacela_icon;
		else if (truckName.equals("The Shrimp Guys"))
			icon = R.drawable.theshrimpguys_icon;
		else if (truckName.equals("The Sweets Truck"))
			icon = R.drawable.thesweetstruck_icon;
		else if (truckName.equals("The Yummy One"))
			icon = R.drawable.theyummyone_icon;
		else if (truckName.equals("Tropical Shaved Ice"))
			icon = R.drawable.tropicalshavedice_icon;
		else if (truckName.equals("Umami Burger"))
			icon = R.drawable.umamiburger_icon;
		else if (truckName.equals("Uncle Lau's BBQ"))
			icon = R.drawable.unclelausbbq_icon;
		else if (truckName.equals("Vesuvio LA"))
			icon = R.drawable.vesuviola_icon;
		else if (truckName.equals("Vizzi"))
			icon = R.drawable.vizzi_icon;
		else if (truckName.equals("White Rabbit"))
			icon = R.drawable.whiterabbit_icon;
		else if (truckName.equals("Yatta"))
			icon = R.drawable.yatta_icon;
		
		// Exactly one value comes back per call: either the generic icon set above or the single
		// branch that matched. Because the branches are else-if, at most one assignment runs. The
		// method never returns a null or sentinel value, so callers can pass the result straight
		// to a drawable lookup.
		return icon;
	}
	
	/**
	 * Return a large Truck icon based on the Truck name.
	 * @param truckName Name of the Truck to create the icon resource for
	 * @return A large Truck icon
	 */
	public static int getBigIconId(String truckName) {
		// The large-icon fallback is a separate generic drawable from the small one, so a caller
		// asking for a large image never receives the small generic icon. Any name with no
		// large-specific branch, including names that do have their own small icon and banner,
		// returns this default.
		int bigIcon = R.drawable.generic_icon_big;
		// This chain checks only twenty-five names, all of which also appear in the small-icon
		// chain, so large artwork covers a subset of trucks. A listed truck outside this subset
		// gets its own small icon and banner but the generic large icon. The same exact,
		// case-sensitive matching and NullPointerException on null apply here. The last two
		// branches break alphabetical order, but since each name occurs once, the order has no
		// effect on results. New trucks need a branch here only if a large drawable exists for
		// them.
		if (truckName.equals("Baby's Badass Burgers"))
			bigIcon = R.drawable.babysbadassburgers_icon_big;
		else if (truckName.equals("BarbiesQ"))
			bigIcon = R.drawable.barbiesq_icon_big;
		else if (truckName.equals("Camarena Tequila"))
			bigIcon = R.drawable.camarenatequila_icon_big;
		else if (truckName.equals("Canter's Truck"))
			bigIcon = R.drawable.canterstruck_icon_big;
		else if (truckName.equals("Cart For A Cause"))
			bigIcon = R.drawable.cartforacause_icon_big;
		else if (truckName.equals("Comfort Truck"))
			bigIcon = R.drawable.comforttruck_icon_big;
		else if (truckName.equals("Dogtown Dogs"))
			bigIcon = R.drawable.dogtowndogs_icon_big;
		else if (truckName.equals("Dosa Truck"))
			bigIcon = R.drawable.dosatruck_icon_big;
		else if (truckName.equals("Dumpling Station"))
			bigIcon = R.drawable.dumplingstation_icon_big;
		else if (truckName.equals("ESPN World Cup Experience"))
			bigIcon = R.drawable.espnworldcupexperience_icon_big;
		else if (truckName.equals("Go Country 105"))
			bigIcon = R.drawable.gocountry_icon_big;
		else if (truckName.equals("Grilled Cheese (Brie)"))
			bigIcon = R.drawable.grilledcheese_brie_icon_big;
		else if (truckName.equals("Grilled Cheese (Rubie)"))
			bigIcon = R.drawable.grilledcheese_rubie_icon_big;
		else if (truckName.equals("Kogi Azul"))
			bigIcon = R.drawable.kogiazul_icon_big;
		else if (truckName.equals("Kogi Roja"))
			bigIcon = R.drawable.kogiroja_icon_big;
		else if (truckName.equals("Kogi Verde"))
			bigIcon = R.drawable.kogiverde_icon_big;
		else if (truckName.equals("La Galette Creperie"))
			bigIcon = R.drawable.lagalettecreperie_icon_big;
		else if (truckName.equals("Nana Queens"))
			bigIcon = R.drawable.nanaqueens_icon_big;
		else if (truckName.equals("Nom Nom Truck"))
			bigIcon = R.drawable.nomnomtruck_icon_big;
		else if (truckName.equals("South Philly Experience"))
			bigIcon = R.drawable.southphillyexperience_icon_big;
		else if (truckName.equals("SouthPhillyExperienceII"))
			bigIcon = R.drawable.southphillyexperienceii_icon_big;
		else if (truckName.equals("The Sweets Truck"))
			bigIcon = R.drawable.thesweetstruck_icon_big;
		else if (truckName.equals("The Yummy One"))
			bigIcon = R.drawable.theyummyone_icon_big;
		else if (truckName.equals("Yatta"))
			bigIcon = R.drawable.yatta_icon_big;
		else if (truckName.equals("Takosher"))
			bigIcon = R.drawable.takosher_icon_big;

		// Returns either the matched large drawable or the generic large default, never a
		// small-icon resource. A caller that shows both sizes for one truck may therefore get
		// specific artwork in one size and generic artwork in the other.
		return bigIcon;
	}
	
	/**
	 * Return a banner Truck icon based on the Truck name.
	 * @param truckName Name of the Truck to create the icon resource for
	 * @return A banner Truck icon
	 */
	public static int getBannerId(String truckName) {
		// The banner fallback is its own generic drawable, so an unlisted name still yields a
		// banner-shaped resource rather than an icon-shaped one. Every unknown or mismatched name,
		// such as a differently cased spelling, lands on this value.
		int banner = R.drawable.generic_banner;
		// The banner chain checks the same names in the same order as the small-icon chain, so a
		// name that has a specific small icon also has a specific banner. Matching is exact and
		// case-sensitive, and a null name throws here. Resource names do not always follow the
		// icon naming pattern, so a new branch must reference the drawable's actual generated name
		// rather than one inferred from the icon's. Only one branch can fire, and because each
		// name appears once, reordering branches changes only the comparison count.
		if (truckName.equals("Ahn Joo"))
			banner = R.drawable.ahnjoo_banner;
		else if (truckName.equals("Baby's Badass Burgers"))
			banner = R.drawable.babysbadassburgers_banner;
		else if (truckName.equals("BarbiesQ"))
			banner = R.drawable.barbiesq_banner;
		else if (truckName.equals("Big Mista's BBQ"))
			banner = R.drawable.bigmistasbbq_banner;
		else if (truckName.equals("Big Swirl"))
			banner = R.drawable.bigswirl_banner;
		else if (truckName.equals("Bool BBQ"))
			banner = R.drawable.boolbbq_banner;
		else if (truckName.equals("Border Grill"))
			banner = R.drawable.bordergrill_banner;
		else if (truckName.equals("Bull Kogi"))
			banner = R.drawable.bullkogi_banner;
		else if (truckName.equals("Buttermilk Truck"))
			banner = R.drawable.buttermilktruck_banner;
		else if (truckName.equals("Calbi BBQ"))
			banner = R.drawable.calbibbq_banner;
		else if (truckName.equals("Camarena Tequila"))
			banner = R.drawable.camarenatequila_banner;
		else if (truckName.equals("Canter's Truck"))
			banner = R.drawable.canterstruck_banner;
		else if (truckName.equals("Cart For A Cause"))
			banner = R.drawable.cartforacause_banner;
		else if (truckName.equals("Chef on Wheels BBQ"))
			banner = R.drawable.chefonwheelsbbq_banner;
		else if (truckName.equals("Chunk n Chip"))
			banner = R.drawable.chunknchip_banner;
		else if (truckName.equals("Comfort Truck"))
			banner = R.drawable.comforttruck_banner;
		else if (truckName.equals("Cool Haus"))
			banner = R.drawable.coolhaus_banner;
		else if (truckName.equals("Crepe N’ Around"))
			banner = R.drawable.crepenaround_banner;
		else if (truckName.equals("Crepes Bonaparte"))
			banner = R.drawable.crepesbonaparte_banner;
		else if (truckName.equals("Cupcakes a Go Go"))
			banner = R.drawable.cupcakesagogo_banner;
		else if (truckName.equals("Dainty Cakes LA"))
			banner = R.drawable.daintycakesla_banner;
		else if (truckName.equals("Dan Dan BBQ"))
			banner = R.drawable.dandanbbq_banner;
		else if (truckName.equals("Dels LA"))
			banner = R.drawable.delsla_banner;
		else if (truckName.equals("Dim Sum Truck"))
			banner = R.drawable.dimsumtruck_banner;
		else if (truckName.equals("Dogtown Dogs"))
			banner = R.drawable.dogtowndogs_banner;
		else if (truckName.equals("Donchow Tacos"))
			banner = R.drawable.donchowtacos_banner;
		else if (truckName.equals("Dosa Truck"))
			banner = R.drawable.dosatruck_banner;
		else if (truckName.equals("Dumpling Station"))
			banner = R.drawable.dumplingstation_banner;
		else if (truckName.equals("Eat Phamish"))
			banner = R.drawable.eatphamish_banner;
		else if (truckName.equals("ESPN World Cup Experience"))
			banner = R.drawable.espnworldcupexperience_banner;
		else if (truckName.equals("Fishlips Sushi"))
			banner = R.drawable.fishlipssushi_banner;
		else if (truckName.equals("Flying Pig Truck"))
			banner = R.drawable.flyingpigtruck_banner;
		else if (truckName.equals("Frankenstand"))
			banner = R.drawable.frankenstand_banner;
		else if (truckName.equals("Fresh Fries"))
			banner = R.drawable.freshfries_banner;
		else if (truckName.equals("Fry Smith"))
			banner = R.drawable.frysmith_banner;
		else if (truckName.equals("Get Shaved"))
			banner = R.drawable.getshaved_banner;
		else if (truckName.equals("Go Country 105"))
			banner = R.drawable.gocountry_banner;
		else if (truckName.equals("Good Karma Vegan Treat Truck"))
			banner = R.drawable.goodkarmavegantreattruck_banner;
		else if (truckName.equals("Gourmet Genie"))
			banner = R.drawable.gourmetgenie_banner;
		else if (truckName.equals("Great Balls on Tires"))
			banner = R.drawable.greatballsontires_banner;
		else if (truckName.equals("Greenz on Wheelz"))
			banner = R.drawable.greenzonwheelz_banner;
		else if (truckName.equals("Grilled Cheese (Brie)"))
			banner = R.drawable.grilledcheese_brie_banner;
		else if (truckName.equals("Grilled Cheese (Rubie)"))
			banner = R.drawable.grilledcheese_rubie_banner;
		else if (truckName.equals("Grill Em All Truck"))
			banner = R.drawable.grillemalltruck_banner;
		else if (truckName.equals("Hot Peppa Steppa"))
			banner = R.drawable.hotpeppasteppa_banner;
		else if (truckName.equals("India Jones Chow Truck"))
			banner = R.drawable.indiajoneschowtruck_banner;
		else if (truckName.equals("Kabob N’ Roll"))
			banner = R.drawable.kabobnroll_banner;
		else if (truckName.equals("King Kone LA"))
			banner = R.drawable.kingkonela_banner;
		else if (truckName.equals("Kogi Azul"))
			banner = R.drawable.kogiazul_banner;
		else if (truckName.equals("Kogi Roja"))
			banner = R.drawable.kogiroja_banner;
		else if (truckName.equals("Kogi Verde"))
			banner = R.drawable.kogiverde_banner;
		else if (truckName.equals("Komanna"))
			banner = R.drawable.komanna_banner;
		else if (truckName.equals("Komodo Food"))
			banner = R.drawable.komodofood_banner;
		else if (truckName.equals("Krazy BBQ"))
			banner = R.drawable.krazybbq_banner;
		else if (truckName.equals("LA BBQ Guy"))
			banner = R.drawable.labbqguy_banner;
		else if (truckName.equals("LA FuXion"))
			banner = R.drawable.lafuxion_banner;
		else if (truckName.equals("La Galette Creperie"))
			banner = R.drawable.lagalettecreperie_banner;
		else if (truckName.equals("Lake Street Creamery"))
			banner = R.drawable.lakestreetcreamery_banner;
		else if (truckName.equals("Let's be Frank"))
			banner = R.drawable.letsbefrank_banner;
		else if (truckName.equals("Lomo Arigato"))
			banner = R.drawable.lomoarigato_banner;
		else if (truckName.equals("Louks To Go"))
			banner = R.drawable.loukstogo_banner;
		else if (truckName.equals("Mandoline Grill"))
			banner = R.drawable.mandolinegrill_banner;
		else if (truckName.equals("Mattie's Kitchen"))
			banner = R.drawable.mattieskitchen_banner;
		else if (truckName.equals("Morsels Baking Co"))
			banner = R.drawable.morselsbakingco_banner;
		else if (truckName.equals("Mrs. Beasley's"))
			banner = R.drawable.mrsbeasleys_banner;
		else if (truckName.equals("Nana Queens"))
			banner = R.drawable.nanaqueens_banner;
		else if (truckName.equals("Nom Nom Truck"))
			banner = R.drawable.nomnomtruck_banner;
		else if (truckName.equals("Oh for Sweets Sake"))
			banner = R.drawable.ohforsweetssake_banner;
		else if (truckName.equals("Patty Wagon Burgers"))
			banner = R.drawable.pattywagonburgers_banner;
		else if (truckName.equals("Q-Zilla BBQ"))
			banner = R.drawable.q_zillabbq_banner;
		else if (truckName.equals("Seabirds Truck"))
			banner = R.drawable.seabirdstruck_banner;
		else if (truckName.equals("Smokin' Willie's BBQ"))
			banner = R.drawable.smokinwilliesbbq_banner;
		else if (truckName.equals("Sprinkles Mobile"))
			banner = R.drawable.sprinklesmobile_banner;
		else if (truckName.equals("Slice Truck"))
			banner = R.drawable.slicetruck_banner;
		else if (truckName.equals("South Philly Experience"))
			banner = R.drawable.southphillyexperience_banner;
		else if (truckName.equals("SouthPhillyExperienceII"))
			banner = R.drawable.southphilly_experience_ii_banner;
		else if (truckName.equals("Takosher"))
			banner = R.drawable.takosher_banner;
		else if (truckName.equals("Takoyaki Tanota"))
			banner = R.drawable.takoyakitanota_banner;
		else if (truckName.equals("The Burger Bus"))
			banner = R.drawable.theburgerbus_banner;
		else if (truckName.equals("The Gastro Bus"))
			banner = R.drawable.thegastrobus_banner;
		else if (truckName.equals("The Greasy Wiener"))
			banner = R.drawable.thegreasywiener_banner;
		else if (truckName.equals("The Green Truck"))
			banner = R.drawable.thegreentruck_banner;
		else if (truckName.equals("The Lime Truck"))
			banner = R.drawable.thelimetruck_banner;
		else if (truckName.equals("The Manilla Machine"))
			banner = R.drawable.themanillamachine_banner;
		else if (truckName.equals("The Place LA"))
			banner = R.drawable.theplacela_banner;
		else if (truckName.equals("The Shrimp Guys"))
			banner = R.drawable.theshrimpguys_banner;
		else if (truckName.equals("The Sweets Truck"))
			banner = R.drawable.thesweetstruck_banner;
		else if (truckName.equals("The Yummy One"))
			banner = R.drawable.theyummyone_banner;
		else if (truckName.equals("Tropical Shaved Ice"))
			banner = R.drawable.tropicalshavedice_banner;
		else if (truckName.equals("Umami Burger"))
			banner = R.drawable.umamiburger_banner;
		else if (truckName.equals("Uncle Lau's BBQ"))
			banner = R.drawable.unclelausbbq_banner;
		else if (truckName.equals("Vesuvio LA"))
			banner = R.drawable.vesuviola_banner;
		else if (truckName.equals("Vizzi"))
			banner = R.drawable.vizzi_banner;
		else if (truckName.equals("White Rabbit"))
			banner = R.drawable.whiterabbit_banner;
		else if (truckName.equals("Yatta"))
			banner = R.drawable.yatta_banner;
		// Returns the single banner resource chosen above, or the generic banner when no branch
		// matched. Like the other two methods, this reads no state, so repeated calls with the
		// same name always return the same ID within one build of the resources.
		return banner;
	}
}
